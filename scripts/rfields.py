"""Read the int fields of R classes: `int x = v;` and `int x;` set in a static block (`x = v;`)."""
import re


def classes(src):
    """-> [(nested class name, body)] for each `static final class X { ... }`, braces matched."""
    out = []
    for m in re.finditer(r"static final class (\w+)\s*\{", src):
        depth, i = 1, m.end()
        while depth:
            depth += {"{": 1, "}": -1}.get(src[i], 0)
            i += 1
        out.append((m.group(1), src[m.end():i - 1]))
    return out


def shipped_fields(paths):
    out = {}
    for p in paths:
        for typ, body in classes(open(p, encoding="utf-8").read()):
            if typ == "styleable":
                continue
            for n, v in re.findall(r"\bint (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;", body):
                out[(typ, n)] = int(v, 0)
            for n, v in re.findall(r"^\s*(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;", body, re.M):
                out[(typ, n)] = int(v, 0)
    return out
