#!/usr/bin/env bash
# Unpacks the AARs (classes onto the class paths), then compiles the app's resources with theirs
# (Debian's aapt v1) into R sources and the resources apk that Robolectric loads.
set -eu
target=$1
aars=$target/aars
unpack() { # $1 = folder of .aar files, $2 = class output
  mkdir -p "$2"
  for f in "$1"/*.aar; do
    d=$aars/$(basename "$f" .aar)
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -q -o "$j" -d "$2"; fi; done
    fi
  done
}
unpack "$target/aar-files/main" "$target/classes"
unpack "$target/aar-files/test" "$target/test-classes"
args=() pkgs=()
for f in "$target"/aar-files/main/*.aar; do
  d=$aars/$(basename "$f" .aar)
  [ -d "$d/res" ] && args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
mkdir -p "$target/generated-sources/r" src/main/assets
extra=$(IFS=:; echo "${pkgs[*]}")
if ! out=$(aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.ap_" 2>&1); then
  echo "aapt failed:" >&2; echo "$out" >&2; exit 1
fi
# The first commit holds the generated Manifest class (its custom permissions) as source.
rm -f "$target/generated-sources/r/com/brilafen/student/Manifest.java"
