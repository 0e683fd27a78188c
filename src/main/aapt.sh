#!/bin/sh
# Build step run by Maven (pom.xml): unpacks each AAR that Maven copied, puts their classes into
# the classes folder, compiles our resources with theirs into one resources apk (the one that
# Robolectric loads) and writes the libraries' R classes. Our own R.java is the committed one.
# Arguments: aar folder, framework-res.apk, R source folder, resources apk, classes folder.
set -e
aars=$1 framework=$2 gen=$3 apk=$4 classes=$5
res="" packages=""
mkdir -p "$gen" "$classes"
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes" -x 'META-INF/*'; fi
  done
  if [ -d "$dir/res" ]; then res="$res -S $dir/res"; fi
  if [ -s "$dir/R.txt" ]; then
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    packages="$packages${packages:+:}$package"
  fi
done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
  -I "$framework" -S src/main/res $res --extra-packages "$packages" -J "$gen" -F "$apk"
rm -f "$gen/com/veltelio/sliderdemo/R.java"
