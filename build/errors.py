#!/usr/bin/env python3
"""Compiles the whole tree (src/main/java, stubs/, R) in a private folder, so several people can run it at once,
and prints the errors of the files asked for.

  build/errors.py                  counts per part (../shared/parts) and the most frequent missing symbols
  build/errors.py PART ...         the errors of those parts (core, ui, ..., new = files added since the first commit)
  build/errors.py path/prefix ...  the errors of the files under those paths (relative to src/main/java, or stubs/...)
  --no-r                           don't remake R with aapt first (faster; use when res/ didn't change)
"""
import collections, fcntl, os, re, subprocess, sys, tempfile

top = subprocess.run(["git", "rev-parse", "--show-toplevel"], capture_output=True, text=True).stdout.strip()
os.chdir(top)
parts_dir = os.path.join(top, "..", "shared", "parts")
args = [a for a in sys.argv[1:] if not a.startswith("--")]
os.makedirs("target", exist_ok=True)
with open("target/.build-lock", "w") as lock:
    fcntl.flock(lock, fcntl.LOCK_EX)
    if not os.path.exists("target/tree-cp.txt") or not os.path.isdir("target/aar"):
        subprocess.run(["mvn", "-q", "-B", "generate-sources", "dependency:build-classpath",
                        "-Dmdep.outputFile=target/tree-cp.txt"], check=True)
    elif "--no-r" not in sys.argv:
        r = subprocess.run(["sh", "build/aapt.sh", "/usr/share/android-framework-res/framework-res.apk",
                            re.search(r"<r.packages>([^<]+)<", open("pom.xml").read()).group(1)],
                           capture_output=True, text=True)
        if r.returncode:
            sys.exit("aapt failed:\n" + r.stdout[-3000:] + r.stderr[-3000:])
    work = tempfile.mkdtemp(prefix="errors-", dir="/tmp")
    subprocess.run(["cp", "-r", "target/generated-sources/r", work + "/r"], check=True)
cp = open("target/tree-cp.txt").read().strip() + os.pathsep + "target/classes"
sources = []
for root in ("src/main/java", "stubs", work + "/r"):
    for dp, _, fns in os.walk(root):
        sources += [os.path.join(dp, f) for f in fns if f.endswith(".java")]
open(work + "/sources.txt", "w").write("\n".join(sources) + "\n")
out = subprocess.run(["javac", "-J-Xmx4g", "-nowarn", "-proc:none", "-encoding", "UTF-8", "-Xmaxerrs", "1000000",
                      "-d", work + "/classes", "-cp", cp, "@" + work + "/sources.txt"],
                     capture_output=True, text=True).stderr
open(work + "/errors.txt", "w").write(out)
subprocess.run(["rm", "-rf", work + "/classes", work + "/r"])

part_of = {}
for fn in os.listdir(parts_dir):
    for line in open(os.path.join(parts_dir, fn)):
        part_of[line.strip()] = fn[:-4]
blocks = re.split(r"\n(?=\S+\.java:\d+: error: )", "\n" + out)
errs = []
for b in blocks:
    m = re.match(r"(\S+\.java):\d+: error: ", b.strip())
    if m:
        errs.append((m.group(1), b.strip()))
if args:
    shown = [b for f, b in errs if any(part_of.get(f, "new") == a or
                                       f.startswith(a) or f.startswith("src/main/java/" + a) for a in args)]
    print("\n".join(shown))
    print(f"{len(shown)} errors shown, {len(errs)} in all (javac stops at the first phase that fails); log: {work}/errors.txt")
else:
    by_part = collections.defaultdict(list)
    symbols = collections.Counter()
    for f, b in errs:
        by_part[part_of.get(f, "new")].append(f)
        s = re.search(r"symbol:\s+(.*)", b)
        if s:
            symbols[s.group(1).strip()] += 1
    for p, fs in sorted(by_part.items(), key=lambda kv: -len(kv[1])):
        print(f"{p}: {len(fs)} errors in {len(set(fs))} files")
    print("most frequent missing symbols:")
    for s, n in symbols.most_common(25):
        print(f"  {n}  {s}")
    print(f"{len(errs)} errors in all (javac stops at the first phase that fails); log: {work}/errors.txt")
