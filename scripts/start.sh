#!/usr/bin/env bash
# The start: builds the app, starts the replacement server (stubs/server) on port 8900 and runs the
# app in its host, Robolectric, as Android would: VdnApplication from the manifest, then LaunchActivity,
# once for a new user and once for a user signed in on the replacement (StartTest). Prints the screen
# each lands on and saves its picture in target/start/.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=StartTest -Dsurefire.failIfNoSpecifiedTests=false | grep -E '^\[signed' || true
ls target/start/*.png
