#!/usr/bin/env bash
# Runs in generate-sources: puts the classes of every AAR on the class paths, fixes AAR resources that Debian's aapt1
# can't read, and builds the resource APK (resources.ap_) and the R classes with aapt, the app's ids pinned to the
# values of the committed R.java files.
set -euo pipefail
base=$1; build=$2; res=${3:-$base/src/main/res}
manifest=$base/src/main/AndroidManifest.xml
here=$(cd "$(dirname "$0")" && pwd)
bash "$here/install-deps.sh"
fw=/usr/share/android-framework-res/framework-res.apk

explode() {  # $1 = folder of AARs, $2 = class folder their jars go to
  mkdir -p "$2"
  find "$1" -name '*.aar' 2>/dev/null | sort | while read -r aar; do
    dir=${aar%.aar}
    if [ ! -f "$dir/.done" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"; touch "$dir/.done"
    fi
    if [ ! -f "$dir/.classes-$(basename "$2")" ] || [ ! -d "$2/META-INF" ]; then
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2" -x 'META-INF/MANIFEST.MF' || true; fi
      done
      touch "$dir/.classes-$(basename "$2")"
    fi
  done
}
explode "$build/aar" "$build/classes"
explode "$build/aar-test" "$build/test-classes"

attrs=$build/framework-attrs.txt
[ -s "$attrs" ] || aapt dump resources "$fw" | grep -oE 'spec resource 0x0101[0-9a-f]{4} android:attr/\w+' | sed 's/.*android:attr\///' | sort -u > "$attrs"
python3 "$here/aar-res-fix.py" "$attrs" "$build/aar"

# Pins: public.xml and ids.xml made from the committed R.java files for the resources that the res folder defines.
pins=$build/res-pins
python3 "$here/res-ids.py" pin "$base" "$res" "$pins"

resdirs=(-S "$res" -S "$pins/res")
pkgs=()
while read -r aarres; do
  if [ -n "$(ls -A "$aarres" 2>/dev/null)" ]; then resdirs+=(-S "$aarres"); fi
  man=$(dirname "$aarres")/AndroidManifest.xml
  pkg=$(grep -o 'package="[^"]*"' "$man" | head -1 | cut -d'"' -f2)
  if [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
done < <(find "$build/aar" -mindepth 1 -type d -name res | sort)
extra=$(printf "%s:" "${pkgs[@]}" com.alipay.iot.openapi.flat com.weltanix.lib_alipay com.weltanix.lib_base com.weltanix.lib_core com.weltanix.lib_data com.weltanix.lib_pos com.weltanix.lib_printer com.weltanix.lib_scale com.weltanix.lib_voice); extra=${extra%:}
assets=()
if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
rgen=$build/generated-sources/r
rm -rf "$rgen"; mkdir -p "$rgen"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" "${resdirs[@]}" "${assets[@]}" \
  -I "$fw" -F "$build/resources.ap_" -J "$rgen" --extra-packages "$extra"
python3 "$here/res-ids.py" check "$base" "$rgen"
