#!/usr/bin/env bash
# Installs what the build needs beside Maven: Debian's aapt and the framework-res.apk it links against.
set -e
need=""
command -v aapt >/dev/null || need="$need aapt"
[ -f /usr/share/android-framework-res/framework-res.apk ] || need="$need android-framework-res"
command -v unzip >/dev/null || need="$need unzip"
command -v python3 >/dev/null || need="$need python3"
if [ -n "$need" ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq $need >/dev/null
fi
