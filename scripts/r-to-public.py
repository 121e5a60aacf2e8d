#!/usr/bin/env python3
"""Print a res/values/public.xml that pins, for every resource that the res folders define, the id
that the shipped R classes give it (aapt v1 <public> tags).
Usage: r-to-public.py "R.java ..." RES_DIR...
 - the shipped R classes may leave a field without a value and set it in a static block: both read;
 - R field names have '_' where resource names may have '.', e.g. style Theme.Proto -> Theme_Proto;
 - only resources that RES_DIR defines are pinned (aapt v1 refuses a <public> for an undefined one);
 - every pinned id is also declared (<item type="id">): aapt v1 checks public ids before it collects
   the @+id/ of layouts ("Public symbol id/x declared here is not defined").
Styleable entries are not resources and are skipped. So are attr and anim: aapt v1 requires attr to be
the first type (0x7f01), where the shipped table has anim and puts attr at 0x7f04; no code reads the
shipped attr or anim ids (only the styleable arrays of the legacy widgets, which are not built)."""
import os, re, sys
from rfields import shipped_fields

UNPINNED = {"attr", "anim"}
FILE_TYPES = {"anim", "animator", "color", "drawable", "font", "interpolator", "layout", "menu", "mipmap",
              "navigation", "raw", "transition", "xml"}
VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "bool": "bool", "integer": "integer",
              "style": "style", "plurals": "plurals", "array": "array", "string-array": "array",
              "integer-array": "array", "attr": "attr", "drawable": "drawable", "fraction": "fraction"}


def defined(dirs):
    out = {}  # (type, field name) -> resource name
    for res in dirs:
        for dp, _, fs in os.walk(res):
            folder = os.path.basename(dp).split("-")[0]
            for f in fs:
                p = os.path.join(dp, f)
                text = open(p, encoding="utf-8", errors="replace").read() if f.endswith(".xml") else ""
                if folder in FILE_TYPES:
                    name = f.split(".")[0]
                    out[(folder, name)] = name
                if folder == "values":
                    for tag, attrs in re.findall(r"<([\w-]+)\s([^>]*?)/?>", text):
                        m = re.search(r'\bname="([^"]+)"', attrs)
                        if not m or m.group(1).startswith("android:"):
                            continue
                        # aapt v1 makes an id of each enum or flag value of an attr
                        typ = "id" if tag in ("enum", "flag") else VALUE_TAGS.get(tag)
                        if tag == "item":
                            t = re.search(r'\btype="([^"]+)"', attrs)
                            typ = t.group(1) if t else None
                        if typ:
                            out[(typ, m.group(1).replace(".", "_"))] = m.group(1)
                for name in re.findall(r'@\+id/([\w.]+)', text):
                    out[("id", name)] = name
    return out


shipped = shipped_fields(sys.argv[1].split())
have = defined(sys.argv[2:])
out = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
ids, seen = [], {}
for (typ, name), val in sorted(shipped.items(), key=lambda kv: kv[1]):
    if (typ, name) not in have or typ in UNPINNED:
        continue
    if val in seen:
        print(f"r-to-public: {typ}/{name} has the id of {seen[val]}: not pinned", file=sys.stderr)
        continue
    seen[val] = f"{typ}/{name}"
    out.append(f'  <public type="{typ}" name="{have[(typ, name)]}" id="0x{val:08x}"/>')
    if typ == "id":
        ids.append(name)
out += [f'  <item type="id" name="{n}"/>' for n in ids]
out.append("</resources>")
print("\n".join(out))
