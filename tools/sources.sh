#!/usr/bin/env bash
# Links the compiled sources (src/main/java and stubs/) into target/sources, leaving out the files that
# tools/excluded-sources.txt lists (one path a line, relative to the project; # comments). Files are
# brought into the build by deleting their line.
# usage: sources.sh BASEDIR BUILDDIR
set -euo pipefail
BASE=$(cd "${1:-.}" && pwd)
OUT=${2:-$BASE/target}/sources
rm -rf "$OUT"; mkdir -p "$OUT"
declare -A skip=()
while read -r line; do
  line=${line%%#*}; line=${line%"${line##*[![:space:]]}"}
  [ -n "$line" ] && skip[$line]=1
done < "$BASE/tools/excluded-sources.txt"
n=0
for root in src/main/java stubs; do
  [ -d "$BASE/$root" ] || continue
  while IFS= read -r -d '' f; do
    rel=${f#"$BASE/"}
    [ -n "${skip[$rel]-}" ] && continue
    dest=$OUT/${rel#"$root/"}
    mkdir -p "$(dirname "$dest")"; ln -sf "$f" "$dest"; n=$((n + 1))
  done < <(find "$BASE/$root" -type f \( -name '*.kt' -o -name '*.java' \) -print0)
done
echo "sources: $n files linked, ${#skip[@]} kept out (tools/excluded-sources.txt)"
