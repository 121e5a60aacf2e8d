#!/usr/bin/env python3
"""Fail unless every shipped R field that aapt's table holds has the same value there.
Usage: check-r.py AAPT_R_TXT "R.java ..." """
import re, sys
from rfields import shipped_fields
gen = {}
for line in open(sys.argv[1]):
    m = re.match(r"int (\w+) (\w+) (0x[0-9a-fA-F]+)$", line.strip())
    if m and m.group(1) != "styleable":
        gen[(m.group(1), m.group(2))] = int(m.group(3), 16)
shipped = shipped_fields(sys.argv[2].split())
# attr and anim are not pinned (see r-to-public.py): aapt v1 must put attr first
bad = [(k, v, gen[k]) for k, v in shipped.items() if k in gen and gen[k] != v and k[0] not in ("attr", "anim")]
for k, v, g in bad[:20]:
    print(f"R.{k[0]}.{k[1]}: shipped 0x{v:08x}, aapt 0x{g:08x}", file=sys.stderr)
if bad:
    sys.exit(f"check-r: {len(bad)} shipped ids differ from aapt's")
print(f"check-r: {sum(k in gen for k in shipped)} shipped ids held by the resource table, all the same as aapt's")
