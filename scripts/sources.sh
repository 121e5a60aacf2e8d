#!/usr/bin/env bash
# Maven generate-sources step: target/src-main = src/main/java minus the files that
# scripts/left-out.txt names (one path under src/main/java per line; '#' starts a comment).
# Hard links: nothing is copied, and the compilers read the same files.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/src-main
rm -rf "$out" && mkdir -p target && cp -al src/main/java "$out"
sed 's/#.*//' scripts/left-out.txt | awk 'NF {print $1}' | while read -r f; do
  if [ -e "$out/$f" ]; then rm -f "$out/$f"; else echo "left-out.txt: no such file: $f" >&2; exit 1; fi
done
mkdir -p stubs
echo "sources: $(find "$out" -name '*.kt' -o -name '*.java' | wc -l) files of src/main/java in the build"
