#!/usr/bin/env python3
"""Compute a flat, Gradle-like dependency closure for androidx/Kotlin libraries.

Why: androidx POMs on Maven Central are written for Gradle.  Many of them name
an AAR without <type>aar</type> (Maven then looks for a .jar that does not
exist), pin versions with strict ranges such as [1.7.0,1.7.0] (Maven then
reports an unresolvable version conflict), and use Kotlin-multiplatform "root"
modules that only redirect to a "-android"/"-jvm" artifact.  So instead of
letting Maven walk that graph, this script walks it once, picks the highest
requested version of every module (what Gradle does), applies the POMs'
<dependencyManagement> entries as version constraints, and prints a flat list
of <dependency> elements (each with type aar or jar and an exclusion of *:*)
to paste into pom.xml.

POMs are fetched with Maven itself (mvn dependency:get ...:pom), so only the
configured Maven repositories are used.

usage: aar-closure.py [--test] g:a:v [g:a:v ...] [--test g:a:v ...]
  coordinates after --test are test-scope roots; anything reachable only from
  them is emitted with <scope>test</scope>.
"""
import os
import re
import subprocess
import sys
import xml.etree.ElementTree as ET

M2 = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
NS = {"m": "http://maven.apache.org/POM/4.0.0"}
# modules never wanted on a JVM/Robolectric class path
SKIP = {
    "org.jetbrains.kotlin:kotlin-stdlib-common",
    "org.jetbrains.kotlin:kotlin-test-common",
    "org.jetbrains.kotlin:kotlin-test-annotations-common",
}


def vkey(v):
    """Rough Gradle-style version ordering: 1.7.0-alpha01 < 1.7.0-rc01 < 1.7.0."""
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ""))
        else:
            m = re.match(r"([a-zA-Z]+)(\d*)", p)
            q = {"alpha": 0, "beta": 1, "rc": 2}.get(m.group(1).lower() if m else p, 0) if m else 0
            out.append((0, q, p))
    out.append((1, 0, ""))  # release sorts after its pre-releases
    return out


def clean_version(v):
    v = v.strip()
    if v.startswith("[") or v.startswith("("):
        v = v.strip("[]()").split(",")
        v = [x for x in v if x][-1] if v else ""
    return v


def pom_path(g, a, v):
    return os.path.join(M2, g.replace(".", "/"), a, v, f"{a}-{v}.pom")


_failed = set()


def fetch_poms(gavs):
    missing = [x for x in gavs if not os.path.exists(pom_path(*x)) and x not in _failed]
    for g, a, v in missing:
        r = subprocess.run(
            ["mvn", "-q", "-B", "dependency:get", f"-Dartifact={g}:{a}:{v}:pom", "-Dtransitive=false"],
            capture_output=True, text=True)
        if r.returncode != 0:
            _failed.add((g, a, v))
            print(f"WARN: could not fetch POM {g}:{a}:{v}", file=sys.stderr)


_cache = {}


def read_pom(g, a, v):
    key = (g, a, v)
    if key in _cache:
        return _cache[key]
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        _cache[key] = None
        return None
    root = ET.parse(p).getroot()
    text = lambda e, t: (e.findtext(f"m:{t}", default="", namespaces=NS) or "").strip()
    packaging = text(root, "packaging") or "jar"
    deps, cons = [], []
    for d in root.findall("m:dependencies/m:dependency", NS):
        scope = text(d, "scope") or "compile"
        if scope not in ("compile", "runtime") or text(d, "optional") == "true":
            continue
        deps.append((text(d, "groupId"), text(d, "artifactId"), clean_version(text(d, "version"))))
    for d in root.findall("m:dependencyManagement/m:dependencies/m:dependency", NS):
        cons.append((text(d, "groupId"), text(d, "artifactId"), clean_version(text(d, "version"))))
    own = {f"{a}-android", f"{a}-jvm"}
    kmp_root = any(dg == g and da in own for dg, da, _ in deps)
    info = {"packaging": packaging, "deps": deps, "cons": cons, "kmp_root": kmp_root}
    _cache[key] = info
    return info


def closure(roots):
    """roots: list of (g, a, v). Returns {ga: (version, info)} for the resolved graph."""
    selected = {}
    for g, a, v in roots:
        ga = f"{g}:{a}"
        if ga not in selected or vkey(v) > vkey(selected[ga]):
            selected[ga] = v
    while True:
        # walk the graph with the current selection
        seen, stack, requested, constraints = set(), [f"{g}:{a}" for g, a, _ in roots], {}, {}
        fetch_poms([tuple(ga.split(":")) + (selected[ga],) for ga in stack])
        while stack:
            ga = stack.pop()
            if ga in seen or ga in SKIP:
                continue
            seen.add(ga)
            g, a = ga.split(":")
            info = read_pom(g, a, selected[ga])
            if info is None:
                continue
            for cg, ca, cv in info["cons"]:
                if cv:
                    constraints.setdefault(f"{cg}:{ca}", []).append(cv)
            todo = []
            for dg, da, dv in info["deps"]:
                dga = f"{dg}:{da}"
                if dga in SKIP or not dv:
                    continue
                requested.setdefault(dga, []).append(dv)
                if dga not in selected or vkey(dv) > vkey(selected[dga]):
                    selected[dga] = dv
                todo.append((dg, da, selected[dga]))
                stack.append(dga)
            fetch_poms(todo)
        changed = False
        for ga in seen:
            for cv in constraints.get(ga, []):
                if vkey(cv) > vkey(selected[ga]):
                    selected[ga] = cv
                    changed = True
        # selection can only grow; stop at the fixpoint
        if not changed:
            snapshot = {ga: selected[ga] for ga in seen}
            if getattr(closure, "_last", None) == snapshot:
                break
            closure._last = snapshot
    out = {}
    for ga in sorted(seen):
        g, a = ga.split(":")
        out[ga] = (selected[ga], read_pom(g, a, selected[ga]))
    return out


def artifact_type(info):
    if info is None or info["kmp_root"] or info["packaging"] == "pom":
        return None
    return "aar" if info["packaging"] == "aar" else "jar"


def main(argv):
    main_roots, test_roots, cur = [], [], None
    cur = main_roots
    for x in argv:
        if x == "--test":
            cur = test_roots
            continue
        g, a, v = x.split(":")
        cur.append((g, a, v))
    allc = closure(main_roots + test_roots)
    closure._last = None
    mainc = closure(main_roots) if main_roots else {}
    for ga, (v, info) in allc.items():
        t = artifact_type(info)
        if t is None:
            continue
        g, a = ga.split(":")
        scope = "" if ga in mainc else "<scope>test</scope>"
        ttag = "<type>aar</type>" if t == "aar" else ""
        if ga in mainc and mainc[ga][0] != v:
            print(f"<!-- note: {ga} is {mainc[ga][0]} in main closure, {v} with tests -->")
        print(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{ttag}{scope}"
              f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")


if __name__ == "__main__":
    main(sys.argv[1:])
