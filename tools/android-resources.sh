#!/usr/bin/env bash
# Android glue for a plain Maven build (run by exec-maven-plugin at generate-sources).
#  1. unzips classes.jar (+ libs/*.jar) of every AAR that maven-dependency-plugin copied
#     to target/aar/main (compile+runtime scope) into target/classes, and of target/aar/test
#     (test scope, e.g. androidx.test:monitor from Robolectric) into target/test-classes;
#  2. compiles app + AAR resources with aapt2 (Debian package aapt) against Debian's
#     framework-res.apk (package android-framework-res; API 29, so the AndroidX versions in
#     tools/aar-roots.txt are ones whose resources link against it);
#  3. links resources.ap_ and writes R.java for the app package and every AAR package;
#  4. writes com/android/tools/test_config.properties for Robolectric (binary resources).
# usage: android-resources.sh BASEDIR BUILDDIR APP_PACKAGE [OWN_PACKAGES]
#   OWN_PACKAGES: colon-separated packages of the project's own code that read the app's R too
set -euo pipefail
BASE=$(cd "${1:-.}" && pwd)
T=${2:-$BASE/target}
PKG=${3:?app package}
OWN=${4:-}
MAIN=$BASE/src/main
AND=$T/android
GEN=$T/generated-sources/r
command -v aapt2 >/dev/null || { echo "aapt2 missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }

rm -rf "$AND/x" "$AND/flat" "$GEN" "$AND/assets"
mkdir -p "$AND/x" "$AND/flat" "$GEN" "$AND/assets" "$T/classes" "$T/test-classes"

unpack_classes() { # $1 = aar, $2 = where its classes go; echoes the extraction dir
  local n d j
  n=$(basename "$1" .aar); d=$AND/x/$n
  mkdir -p "$d"
  unzip -q -o "$1" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'assets/*' 'AndroidManifest.xml' 2>/dev/null || true
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -q -o "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || [ $? -eq 11 ]
  done
}

# Order the AARs as they are listed in pom.xml (aar-lock.py lists consumers before
# their dependencies); resource overlays are then applied dependencies-first.
ORDERED=()
while read -r ga; do
  f=$T/aar/main/$ga.aar; [ -f "$f" ] && ORDERED+=("$f")
done < <(grep -o '<groupId>[^<]*</groupId><artifactId>[^<]*</artifactId><version>[^<]*</version><type>aar</type>' "$BASE/pom.xml" \
         | sed -E 's#<groupId>([^<]*)</groupId><artifactId>([^<]*)</artifactId><version>([^<]*)</version>.*#\1.\2-\3#')
for f in "$T"/aar/main/*.aar; do
  [ -f "$f" ] || continue
  case " ${ORDERED[*]-} " in *" $f "*) ;; *) ORDERED+=("$f");; esac
done

LIBS=()    # library extraction dirs, consumers first
for f in "${ORDERED[@]}"; do unpack_classes "$f" "$T/classes"; LIBS+=("$AND/x/$(basename "$f" .aar)"); done
for f in "$T"/aar/test/*.aar; do [ -f "$f" ] && unpack_classes "$f" "$T/test-classes"; done

FW=/usr/share/android-framework-res/framework-res.apk
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }

# aapt2 of Debian (Android 10) does not know <macro> (build-tools 31+, used by material >= 1.5)
RES_DIRS=(); for d in "${LIBS[@]}"; do [ -d "$d/res" ] && RES_DIRS+=("$d/res"); done
[ ${#RES_DIRS[@]} -gt 0 ] && python3 "$BASE/tools/expand-macros.py" "${RES_DIRS[@]}"

OVERLAYS=(); EXTRA=(${OWN//:/ })
for ((i=${#LIBS[@]}-1; i>=0; i--)); do   # dependencies first, consumers last
  d=${LIBS[$i]}; n=$(basename "$d")
  if [ -d "$d/res" ]; then
    aapt2 compile --dir "$d/res" -o "$AND/flat/$n.zip"
    OVERLAYS+=(-R "$AND/flat/$n.zip")
  fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$AND/assets/"
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && [ "$p" != "$PKG" ] && EXTRA+=("$p")
done
[ -d "$MAIN/assets" ] && cp -r "$MAIN/assets/." "$AND/assets/"
aapt2 compile --dir "$MAIN/res" -o "$AND/flat/app.zip"
EXTRA_PKGS=$(printf '%s\n' "${EXTRA[@]-}" | sed '/^$/d' | sort -u | paste -sd: -)

# The app's resources go last: with --auto-add-overlay the last -R wins a conflict.
aapt2 link -o "$AND/resources.ap_" -I "$FW" \
  --manifest "$MAIN/AndroidManifest.xml" --custom-package "$PKG" \
  --java "$GEN" ${EXTRA_PKGS:+--extra-packages "$EXTRA_PKGS"} \
  --auto-add-overlay -A "$AND/assets" \
  "${OVERLAYS[@]}" -R "$AND/flat/app.zip" 2> >(grep -v -e "Unknown chunk type '200'" -e 'is compressed' >&2)

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MAIN/AndroidManifest.xml
android_resource_apk=$AND/resources.ap_
android_custom_package=$PKG
EOF
echo "android-resources: ${#LIBS[@]} AARs, $(find "$GEN" -name R.java | wc -l) R classes, $AND/resources.ap_"
