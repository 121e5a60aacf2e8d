#!/usr/bin/env python3
"""Flatten the runtime dependency closure of AndroidX / Compose libraries the way
Gradle would (Gradle module metadata: android variant, available-at redirects,
highest version wins, dependencyConstraints bump versions), and print Maven
<dependency> entries (type aar or jar, each with a *:* exclusion) to paste into
pom.xml. Maven itself can't do this: AndroidX POMs name KMP root modules, name
AARs without <type>aar</type> and use [x,x] ranges that conflict.

Usage: scripts/android-deps.py [--scope test --minus g:a:v,...] g:a:v [g:a:v ...]
Only needed when versions change; the output is committed in pom.xml.
Metadata (.module / .pom) is fetched with `mvn dependency:get` into ~/.m2.
"""
import json, os, re, subprocess, sys, xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor

M2 = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
SKIP = {("org.jetbrains.kotlin", "kotlin-stdlib-common"), ("org.jetbrains.kotlin", "kotlin-test-common"),
        ("org.jetbrains.kotlin", "kotlin-test-annotations-common")}


def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((1, int(p), ""))
        else:  # alpha < beta < rc < release
            rank = {"alpha": -3, "beta": -2, "rc": -1}.get(re.sub(r"\d+", "", p), 0)
            n = re.sub(r"\D", "", p)
            out.append((0, rank, int(n) if n else 0))
    return out


def path(g, a, v, ext):
    return os.path.join(M2, g.replace(".", "/"), a, v, f"{a}-{v}.{ext}")


def fetch(coord_ext):
    g, a, v, ext = coord_ext
    p = path(g, a, v, ext)
    if os.path.exists(p):
        return
    for _ in range(3):  # parallel runs sharing ~/.m2 sometimes fail: retry
        r = subprocess.run(["mvn", "-q", "-B", "dependency:get", f"-Dartifact={g}:{a}:{v}:{ext}",
                            "-Dtransitive=false"], stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
        if r.returncode == 0 or "Could not find artifact" in r.stdout:
            return


TRIED = set()


def prefetch(coords):
    """.module first (Gradle metadata), .pom only where no .module is published."""
    todo = [(g, a, v, "module") for g, a, v in coords
            if not os.path.exists(path(g, a, v, "module")) and (g, a, v) not in TRIED]
    TRIED.update((g, a, v) for g, a, v, _ in todo)
    with ThreadPoolExecutor(8) as ex:
        list(ex.map(fetch, todo))
    todo = [(g, a, v, "pom") for g, a, v in coords
            if not os.path.exists(path(g, a, v, "module")) and not os.path.exists(path(g, a, v, "pom"))
            and (g, a, v, "pom") not in TRIED]
    TRIED.update(todo)
    with ThreadPoolExecutor(8) as ex:
        list(ex.map(fetch, todo))


def pick_variant(variants):
    def score(var):
        at = var.get("attributes", {})
        if at.get("org.gradle.usage") != "java-runtime" or at.get("org.gradle.category") != "library":
            return -1
        plat = at.get("org.jetbrains.kotlin.platform.type")
        env = at.get("org.gradle.jvm.environment")
        s = {"androidJvm": 3, None: 2, "jvm": 1}.get(plat, -1)
        if s < 0:
            return -1
        if env == "android":
            s += 1
        return s
    best = max(variants, key=score)
    return best if score(best) >= 0 else None


def read_node(g, a, v):
    """-> (kind, payload): ('redirect', (g,a,v)) or ('lib', (type, deps, constraints))"""
    mp = path(g, a, v, "module")
    if os.path.exists(mp):
        d = json.load(open(mp))
        var = pick_variant(d["variants"])
        if var is None:
            raise SystemExit(f"no runtime variant in {g}:{a}:{v}")
        if "available-at" in var:
            at = var["available-at"]
            return "redirect", (at["group"], at["module"], at["version"])
        files = var.get("files", [])
        typ = files[0]["url"].rsplit(".", 1)[-1] if files else "pom"
        deps, cons = [], []
        for dep in var.get("dependencies", []):
            if dep.get("attributes", {}).get("org.gradle.category") in ("platform", "enforced-platform"):
                continue
            ver = dep.get("version", {})
            vv = ver.get("strictly") or ver.get("requires") or ver.get("prefers")
            if vv:
                deps.append((dep["group"], dep["module"], vv))
        for c in var.get("dependencyConstraints", []):
            ver = c.get("version", {})
            vv = ver.get("strictly") or ver.get("requires") or ver.get("prefers")
            if vv:
                cons.append((c["group"], c["module"], vv))
        return "lib", (typ, deps, cons)
    pp = path(g, a, v, "pom")
    if not os.path.exists(pp):  # a parallel fetch failed now and then: once more, alone
        fetch((g, a, v, "module"))
        if os.path.exists(mp):
            return read_node(g, a, v)
        fetch((g, a, v, "pom"))
    if not os.path.exists(pp):
        raise SystemExit(f"cannot fetch metadata of {g}:{a}:{v}")
    ns = {"m": "http://maven.apache.org/POM/4.0.0"}
    root = ET.parse(pp).getroot()
    def t(e, name):
        x = e.find(f"m:{name}", ns)
        return x.text.strip() if x is not None and x.text else None
    typ = t(root, "packaging") or "jar"
    typ = {"bundle": "jar"}.get(typ, typ)
    deps = []
    ds = root.find("m:dependencies", ns)
    for dep in (ds if ds is not None else []):
        if t(dep, "scope") in ("test", "provided", "system") or t(dep, "optional") == "true":
            continue
        vv = (t(dep, "version") or "").strip("[]()")
        if vv and "$" not in vv:
            deps.append((t(dep, "groupId"), t(dep, "artifactId"), vv.split(",")[0]))
    return "lib", (typ, deps, [])


def closure(roots):
    best = {}          # (g,a) -> version
    nodes = {}         # (g,a,v) -> read_node result
    changed = True
    while changed:
        changed = False
        # walk from roots with current best versions
        seen, frontier, reached = set(), [tuple(r) for r in roots], []
        for g, a, v in frontier:
            k = (g, a)
            if k not in best or vkey(v) > vkey(best[k]):
                best[k] = v
        while frontier:
            prefetch([(g, a, best[(g, a)]) for g, a, _ in frontier])
            nxt = []
            for g, a, _ in frontier:
                v = best[(g, a)]
                if (g, a, v) in seen:
                    continue
                seen.add((g, a, v))
                if (g, a, v) not in nodes:
                    nodes[(g, a, v)] = read_node(g, a, v)
                kind, pl = nodes[(g, a, v)]
                kids = [pl] if kind == "redirect" else pl[1]
                if kind == "lib":
                    reached.append((g, a, v, pl[0]))
                    for cg, ca, cv in pl[2]:   # constraints only bump modules already known
                        if (cg, ca) in best and vkey(cv) > vkey(best[(cg, ca)]):
                            prefetch([(cg, ca, cv)])
                            if not (os.path.exists(path(cg, ca, cv, "module")) or os.path.exists(path(cg, ca, cv, "pom"))):
                                print(f"warning: constraint {cg}:{ca}:{cv} (from {a}:{v}) not served, kept "
                                      f"{best[(cg, ca)]}", file=sys.stderr)
                                continue
                            best[(cg, ca)] = cv
                            changed = True
                for cg, ca, cv in kids:
                    if (cg, ca) in SKIP:
                        continue
                    if (cg, ca) not in best or vkey(cv) > vkey(best[(cg, ca)]):
                        if (cg, ca) in best:
                            changed = True
                        best[(cg, ca)] = cv
                    nxt.append((cg, ca, cv))
            frontier = nxt
    return sorted({(g, a, v, t) for g, a, v, t in reached if t in ("aar", "jar")})


def main():
    args = sys.argv[1:]
    scope, minus = None, []
    if args[:1] == ["--scope"]:
        scope, args = args[1], args[2:]
    if args[:1] == ["--minus"]:
        minus, args = args[1].split(","), args[2:]
    roots = [x.split(":") for x in args]
    res = closure(roots)
    if minus:
        base = {(g, a) for g, a, v, t in closure([m.split(":") for m in minus])}
        res = [r for r in res if (r[0], r[1]) not in base]
    for g, a, v, t in res:
        s = f"<scope>{scope}</scope>" if scope else ""
        ty = "<type>aar</type>" if t == "aar" else ""
        print(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{ty}{s}"
              f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")


if __name__ == "__main__":
    main()
