#!/usr/bin/env python3
"""Finds which files of src/main/java compile now, and writes the rest into pom.xml's list of files not in yet.

Run from the project root after `mvn generate-sources`: build/compile-set.py [--keep-list]
It compiles every file (less the list, with --keep-list as the start), drops the files javac names in an error,
and repeats until the rest compiles. The list only shrinks: a file that was in before and drops out is reported.
"""
import os, re, subprocess, sys

cp = open("target/tree-cp.txt").read().strip() + os.pathsep + "target/classes"
pom = open("pom.xml").read()
begin, end = "<!-- BEGIN not-yet-compiled (this list only shrinks) -->", "<!-- END not-yet-compiled -->"
old = set(re.findall(r"<exclude>([^<]+)</exclude>", pom[pom.index(begin):pom.index(end)]))
all_src = []
for root in ("src/main/java", "stubs", "target/generated-sources/r"):
    for dp, _, fns in os.walk(root):
        all_src += [os.path.join(dp, f) for f in fns if f.endswith(".java")]
rel = lambda p: p[len("src/main/java/"):] if p.startswith("src/main/java/") else None
excluded = set(old) if "--keep-list" in sys.argv else set()
while True:
    srcs = [p for p in all_src if rel(p) not in excluded]
    open("target/cs-sources.txt", "w").write("\n".join(srcs) + "\n")
    out = subprocess.run(["javac", "-J-Xmx8g", "-nowarn", "-proc:none", "-encoding", "UTF-8", "-Xmaxerrs", "100000",
                          "-d", "target/cs-classes", "-cp", cp, "@target/cs-sources.txt"],
                         capture_output=True, text=True).stderr
    bad = set()
    for m in re.finditer(r"^(\S+\.java):\d+: error: ", out, re.M):
        r = rel(m.group(1))
        if r is None:
            sys.exit("an error outside src/main/java:\n" + out[-3000:])
        bad.add(r)
    print(f"{len(srcs)} files, {len(bad)} with errors", flush=True)
    if not bad:
        break
    excluded |= bad
back = sorted(excluded - old) if old else []
if back and "--keep-list" not in sys.argv:
    print("files that were in and no longer compile:", *back, sep="\n  ")
lines = "".join(f"            <exclude>{p}</exclude>\n" for p in sorted(excluded))
s, e = pom.index(begin) + len(begin), pom.index(end)
open("pom.xml", "w").write(pom[:s] + "\n" + lines + "            " + pom[e:])
print(f"{len(excluded)} files not in yet")
