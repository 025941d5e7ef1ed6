#!/bin/sh
# Android libraries (android-libraries.txt) into target/classes, resources through aapt.
set -e
repo=$1 res= pkgs=
mkdir -p target/classes target/aar target/gen
while IFS=: read -r g a v t; do
  f=$repo/$(echo "$g" | tr . /)/$a/$v/$a-$v.${t:-jar}
  [ -f "$f" ] || mvn -q -Dmaven.repo.local="$repo" dependency:get -Dartifact="$g:$a:$v:${t:-jar}" -Dtransitive=false
  if [ "$t" = aar ]; then
    d=target/aar/$a-$v
    if [ ! -d "$d" ]; then
      unzip -qo "$f" -d "$d"
      [ ! -f "$d/res/values/values.xml" ] || sed -i -e 's/<id name=/<item type="id" name=/' -e '/android:lStar/d' "$d/res/values/values.xml"
    fi
    [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d target/classes
    [ ! -d "$d/res" ] || res="$res -S $d/res"
    [ ! -s "$d/R.txt" ] || pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
  else
    unzip -qo "$f" -d target/classes
  fi
done < android-libraries.txt
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_ -m -J target/gen --extra-packages "${pkgs#:}"
rm target/gen/ai/evlarel/app/R.java
javac -nowarn -d target/classes $(find target/gen -name R.java)
