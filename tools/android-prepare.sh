#!/bin/bash
# Runs at generate-sources: copy src/main/java less the files on build-excluded.txt into target/src-build
# (both compilers read that copy), unpack AARs, fix their res for aapt1, run aapt (R.java + resource apk),
# put AAR classes on the class path (target/classes, test-only AARs into target/test-classes),
# and write Robolectric's test_config.properties.
set -euo pipefail
APP_PKG="$1"; ANDROID_ALL="$2"; T=target; B="$(pwd)"
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/src-build; mkdir -p $T/src-build
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) \
  | grep -vxF -f <(grep -v '^\s*\(#\|$\)' build-excluded.txt) \
  | (cd src/main/java && xargs -r cp --parents -t "$B/$T/src-build")
rm -rf $T/classes $T/test-classes $T/aars $T/aars-test $T/generated-sources/r; mkdir -p $T/aars $T/aars-test $T/generated-sources/r $T/classes $T/test-classes
for f in $T/aar-files/*.aar; do unzip -q -o "$f" -d "$T/aars/$(basename "$f" .aar)"; done
for f in $T/aar-files-test/*.aar; do [ -e "$f" ] && unzip -q -o "$f" -d "$T/aars-test/$(basename "$f" .aar)"; done
python3 tools/fixres.py $T/aars/*/res
PKGS=$(grep -h 'package="' $T/aars/*/AndroidManifest.xml | sed 's/.*package="\([^"]*\)".*/\1/' | sort -u | paste -sd:)
RES=(); for d in $T/aars/*/res; do [ -d "$d" ] && RES+=(-S "$d"); done
if [ ! -e $T/assets/.stamp ] || [ tools/gen_calendar_data.py -nt $T/assets/.stamp ]; then
  rm -rf $T/assets; mkdir -p $T/assets/dayview $T/assets/holidays
  ASSETS_OUT=$T/assets python3 tools/gen_calendar_data.py >/dev/null && touch $T/assets/.stamp
fi
[ -d src/main/assets ] && cp -r src/main/assets/. $T/assets/
ASSETS=(-A $T/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$PKGS" \
  -S src/main/res "${RES[@]}" "${ASSETS[@]}"
python3 tools/patch_r.py $T/dropped-attrs.json "$ANDROID_ALL" $T/generated-sources/r
for j in $T/aars/*/classes.jar $T/aars/*/libs/*.jar; do [ -e "$j" ] && unzip -q -o "$j" -d $T/classes; done
for j in $T/aars-test/*/classes.jar $T/aars-test/*/libs/*.jar; do [ -e "$j" ] && unzip -q -o "$j" -d $T/test-classes; done
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOP
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$B/$T/resources.ap_
android_custom_package=$APP_PKG
EOP
