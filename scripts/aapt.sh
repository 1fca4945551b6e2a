#!/bin/bash
# Build step (generate-sources): copies src/main/java without the files the pom still leaves out,
# unpacks the AAR dependencies (classes into target/classes, res for aapt), runs Debian's aapt1 to make
# R.java for the app and every library package plus the resource apk, and writes Robolectric's
# com/android/tools/test_config.properties.
# Usage: aapt.sh <project dir> <build dir> "<space-separated paths under src/main/java left out>"
set -euo pipefail
BASE="$1"
T="$2"
EXCLUDED="${3:-}"
FRAMEWORK="${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
AARDIR="$T/aar"
GEN="$T/generated-sources/aapt"
OUT="$T/aapt"
mkdir -p "$AARDIR" "$GEN" "$OUT" "$T/classes" "$T/test-classes/com/android/tools"
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install android-framework-res" >&2; exit 1; }

# Sources compiled: src/main/java less the listed files.
SRC="$T/src-filtered"
rm -rf "$SRC"; mkdir -p "$SRC"
cp -r "$BASE/src/main/java/." "$SRC/"
for f in $EXCLUDED; do rm -f "$SRC/$f"; done

RES_ARGS=(-S "$BASE/src/main/res")
PKGS=()
IFS=':' read -r -a AARS < "$T/aar-classpath.txt" || true
for aar in "${AARS[@]}"; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar)
  d="$AARDIR/$name"
  if [ ! -f "$d/.unpacked" ] || [ "$aar" -nt "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qq -o "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'module-info.class' 2>/dev/null || true
    done
    # aapt1 does not know aapt2's <id name="x"/> nor a format on framework attrs.
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e '
        s/<id\s+name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
        s/<id\s+name="([^"]+)"\s*>\s*<\/id>/<item type="id" name="$1"\/>/g;
        s/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/<attr name="$1"/g;
        s/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"/<attr name="$1"/g;'
    fi
    touch "$d/.unpacked"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS+=("$p")
  fi
done
# aapt1 rejects an @id/x that comes before its @+id/x in a layout: declare every @+id up front.
IDRES="$T/generated-res/aapt1-ids"
mkdir -p "$IDRES/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  for s in "${RES_ARGS[@]}"; do
    [ "$s" = "-S" ] || grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$s" || true
  done | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$IDRES/values/ids.xml"
RES_ARGS+=(-S "$IDRES")
EXTRA=$(IFS=:; echo "${PKGS[*]}")
ASSET_ARGS=()
[ -d "$BASE/src/main/assets" ] && ASSET_ARGS=(-A "$BASE/src/main/assets")
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -F "$OUT/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=com.valratix.gharpar
PROPS
