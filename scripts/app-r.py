#!/usr/bin/env python3
"""Write the R.java of the app's other resource packages that the sources import and the tree does
not ship (com.telritec.mobile.news.fr, com.telritec.mobile.news.vdn): one resource table, so each
is a view of it, with only the symbols that the sources name, valued from aapt's R.txt.
A symbol that the table lacks is an error: res/ must define every resource that the code names.
Usage: app-r.py APP_R_TXT OUT_DIR SRC_DIR PACKAGE..."""
import os, re, sys

app = {}
for line in open(sys.argv[1]):
    m = re.match(r"(int\[\]|int) (\w+) (\w+) (.*)", line.strip())
    if m:
        app[(m.group(2), m.group(3))] = (m.group(1), m.group(4))
outdir, srcdir, pkgs = sys.argv[2], sys.argv[3], sys.argv[4:]

used = {p: set() for p in pkgs}
for dp, _, fs in os.walk(srcdir):
    for f in fs:
        if not f.endswith((".java", ".kt")):
            continue
        text = open(os.path.join(dp, f), encoding="utf-8").read()
        for p in pkgs:
            q = re.escape(p)
            used[p].update(re.findall(q + r"\.R\.(\w+)\.(\w+)", text))
            if re.search(r"^import " + q + r"\.R;?$", text, re.M):
                used[p].update(re.findall(r"(?<![\w.])R\.(\w+)\.(\w+)", text))

missing = []
for p in pkgs:
    if not used[p]:
        continue
    classes = {}
    for (typ, name) in sorted(used[p]):
        if (typ, name) not in app:
            missing.append(f"{p}.R.{typ}.{name}")
            continue
        classes.setdefault(typ, []).append((name,) + app[(typ, name)])
    d = os.path.join(outdir, *p.split("."))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "R.java"), "w") as out:
        out.write(f"package {p};\n\npublic final class R {{\n")
        for typ in sorted(classes):
            out.write(f"  public static final class {typ} {{\n")
            for name, jt, val in classes[typ]:
                out.write(f"    public static {'final ' if jt == 'int' else ''}{jt} {name} = {val};\n")
            out.write("  }\n")
        out.write("}\n")
if missing:
    sys.exit("app-r: not in the resource table: " + ", ".join(missing))
print(f"app-r: {sum(1 for p in pkgs if used[p])} R classes, {sum(len(u) for u in used.values())} symbols")
