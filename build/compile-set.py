#!/usr/bin/env python3
"""Finds which files compile now, and writes the rest into pom.xml's lists of files not in yet.

Run from the project root after `mvn generate-sources`: build/compile-set.py [--base REV]
It compiles every file of src/main/java and stubs/ (with R), drops the files javac names in an error, and repeats
until the rest compiles; then the same for src/test/java against what compiled. A file that was in before and
drops out (a first-commit file that was in at REV, default HEAD) is reported: the list only shrinks, so mend that file (or what it needs) before committing.
"""
import os, re, subprocess, sys

ROOTS = ("src/main/java/", "stubs/")
cp = open("target/tree-cp.txt").read().strip() + os.pathsep + "target/classes"
pom = open("pom.xml").read()


def section(name):
    b, e = f"<!-- BEGIN {name} (this list only shrinks) -->", f"<!-- END {name} -->"
    return b, e, set(re.findall(r"<exclude>([^<]+)</exclude>", pom[pom.index(b):pom.index(e)]))


def files(roots):
    out = []
    for root in roots:
        for dp, _, fns in os.walk(root):
            out += [os.path.join(dp, f) for f in fns if f.endswith(".java")]
    return out


def rel(p, roots):
    for r in roots:
        if p.startswith(r):
            return p[len(r):]
    return None


def fixpoint(srcs, roots, classpath, out_dir):
    excluded = set()
    while True:
        now = [p for p in srcs if rel(p, roots) not in excluded]
        if not now:
            return excluded
        open("target/cs-sources.txt", "w").write("\n".join(now) + "\n")
        subprocess.run(["rm", "-rf", out_dir])
        run = subprocess.run(["javac", "-J-Xmx6g", "-nowarn", "-proc:none", "-encoding", "UTF-8", "-Xmaxerrs",
                              "100000", "-d", out_dir, "-cp", classpath, "@target/cs-sources.txt"],
                             capture_output=True, text=True)
        err = run.stderr
        bad = set()
        for m in re.finditer(r"^(\S+\.java):\d+: error: ", err, re.M):
            r = rel(m.group(1), roots)
            if r is None:
                sys.exit("an error outside the roots:\n" + err[-3000:])
            bad.add(r)
        print(f"{len(now)} files, {len(bad)} with errors", flush=True)
        if run.returncode and not bad:
            sys.exit("javac failed:\n" + err[-3000:])
        if not bad:
            return excluded
        excluded |= bad


main_ex = fixpoint(files(ROOTS) + files(["target/generated-sources/r"]), ROOTS, cp, "target/cs-classes")
test_ex = fixpoint(files(["src/test/java"]), ("src/test/java/",), cp + os.pathsep + "target/cs-classes",
                   "target/cs-test-classes")
base = sys.argv[sys.argv.index("--base") + 1] if "--base" in sys.argv else "HEAD"
base_pom = subprocess.run(["git", "show", base + ":pom.xml"], capture_output=True, text=True).stdout
tracked = set()
first = subprocess.run(["git", "rev-list", "--max-parents=0", "HEAD"], capture_output=True, text=True).stdout.split()[-1]
first_files = set(subprocess.run(["git", "ls-tree", "-r", "--name-only", first], capture_output=True,
                                 text=True).stdout.split())
for line in subprocess.run(["git", "ls-tree", "-r", "--name-only", base], capture_output=True, text=True).stdout.split():
    if line not in first_files:
        continue
    for r in ROOTS + ("src/test/java/",):
        if line.startswith(r):
            tracked.add(line[len(r):])
for name, ex in (("not-yet-compiled", main_ex), ("tests-not-yet-compiled", test_ex)):
    b, e, old = section(name)
    was_out = set(re.findall(r"<exclude>([^<]+)</exclude>", base_pom[base_pom.index(b):base_pom.index(e)])
                  if b in base_pom else [])
    back = sorted(p for p in ex - was_out if p in tracked)
    if back:
        print(f"{name}: files that were in and no longer compile:", *back, sep="\n  ")
    lines = "".join(f"            <exclude>{p}</exclude>\n" for p in sorted(ex))
    pom = pom[:pom.index(b) + len(b)] + "\n" + lines + "            " + pom[pom.index(e):]
    print(f"{name}: {len(ex)} files not in yet")
open("pom.xml", "w").write(pom)
