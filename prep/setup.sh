#!/usr/bin/env bash
# Installs what the build needs on a clean Debian machine (aapt2 and the API 29 framework-res.apk
# that the resource link reads) and runs the prep step (AAR classes jars, AAR res for the link).
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt2 >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  SUDO=""; [ "$(id -u)" -eq 0 ] || SUDO=sudo
  $SUDO apt-get update -q && $SUDO apt-get install -y -q aapt android-framework-res
fi
MAVEN_OPTS="-Xmx2g" python3 prep/prepare.py "$@"
