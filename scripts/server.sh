#!/bin/bash
# Starts the replacement server (stubs/server) for the app's servers, on http://localhost:8900/:
#   scripts/server.sh [--port N] [--data DIR]
# It signs-checks with user_conf.json's apiKey/apiSecret and answers from stubs/server/data.
set -e
cd "$(dirname "$0")/.."
[ -d target/classes/replacement ] || mvn -B -q -o compile
mvn -B -q -o dependency:build-classpath -Dmdep.includeScope=runtime -Dmdep.outputFile=target/server.classpath >/dev/null
read -r key secret < <(python3 -c 'import json; c = json.load(open("src/main/assets/user_conf.json")); print(c["apiKey"], c["apiSecret"])')
exec java -cp "target/classes:$(cat target/server.classpath)" replacement.ServerKt --api-key "$key" --api-secret "$secret" "$@"
