#!/usr/bin/env bash
# Developer helper: compiles a private copy of the tree, with extra files taken off the left-out list.
# Usage: [SKIP=file] build/try.sh NAME [file-with-paths-to-include]   (paths relative to src/main/java)
set -uo pipefail
name=$1; inc=${2:-}
src=$(cd "$(dirname "$0")/.." && pwd)
w=/tmp/try-$name
mkdir -p "$w"
rsync -a --delete --exclude target --exclude .git "$src/" "$w/"
[ -d "$src/target/aar" ] && mkdir -p "$w/target" && rsync -a "$src/target/aar" "$w/target/"
# SKIP=file: paths (relative to the repo) of others' unfinished new files to drop from this copy only
if [ -n "${SKIP:-}" ]; then (cd "$w" && grep -v '^$' "$SKIP" | xargs -r rm -f); fi
if [ -n "$inc" ]; then grep -vxFf "$inc" "$src/build/left-out.txt" > "$w/build/left-out.txt"; fi
cd "$w" && mvn -B -q compile > "$w/build.log" 2>&1
rc=$?
grep -E '^\[ERROR\] /|error:' "$w/build.log" | sed "s#$w/target/staged/java/##" > "$w/errors.txt"
echo "rc=$rc errors=$(wc -l < "$w/errors.txt") (full list: $w/errors.txt, log: $w/build.log)"
