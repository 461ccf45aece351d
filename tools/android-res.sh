#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources):  android-res.sh <basedir> <build dir>
#  1. explodes each .aar that maven-dependency-plugin copied to <build>/aars/{main,test} and
#     merges its classes.jar into <build>/classes (main) or <build>/test-classes (test only);
#  2. runs aapt over src/main/res + the aars' res: R.java for the app, for com.batch.android
#     and for every library package, plus <build>/app.apk (resources.arsc + assets) for Robolectric.
set -euo pipefail
BASE="$1"
OUT="$2"
FRAMEWORK_RES="${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
EXTRA_PACKAGES="com.batch.android"

if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "android-res.sh: needs 'apt-get install -y aapt android-framework-res unzip'" >&2
  exit 1
fi

res_args=()
for scope in main test; do
  dir="$OUT/aars/$scope"
  [ -d "$dir" ] || continue
  if [ "$scope" = main ]; then dest="$OUT/classes"; else dest="$OUT/test-classes"; fi
  mkdir -p "$dest"
  for aar in "$dir"/*.aar; do
    [ -e "$aar" ] || continue
    x="${aar%.aar}"
    rm -rf "$x"
    unzip -qo "$aar" -d "$x"
    for jar in "$x"/classes.jar "$x"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$dest"; fi
    done
    [ "$scope" = main ] || continue
    pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -n1)"
    EXTRA_PACKAGES="$EXTRA_PACKAGES:$pkg"
    if [ -d "$x/res" ]; then
      # aars are built by aapt2; Debian's aapt (v1) does not know the <id name="x"/> shorthand
      find "$x/res" -path '*/values*' -name '*.xml' \
        -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
      res_args+=(-S "$x/res")
    fi
  done
done

# framework attributes newer than API 29 (see tools/framework-extras/res/values/public.xml)
aapt package -f -x -M "$BASE/tools/framework-extras/AndroidManifest.xml" \
  -S "$BASE/tools/framework-extras/res" -F "$OUT/framework-extras.apk"

mkdir -p "$OUT/tmp"
rm -rf "$OUT/generated-sources/r"
mkdir -p "$OUT/generated-sources/r"
aapt_args=(package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${res_args[@]}" \
  -A "$BASE/src/main/assets" \
  -I "$FRAMEWORK_RES" -I "$OUT/framework-extras.apk" \
  -F "$OUT/app.apk" \
  -J "$OUT/generated-sources/r" \
  --extra-packages "$EXTRA_PACKAGES")
echo "aapt ${aapt_args[*]}"
# the two "android" packages trigger harmless "ResourceType W ... entry count" warnings
aapt "${aapt_args[@]}" 2>&1 | { grep -v '^ResourceType W' || true; }
exit "${PIPESTATUS[0]}"
