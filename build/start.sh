#!/usr/bin/env bash
# The start command: builds the app, then runs it under Robolectric against the stand-in backend
# (console.AppConsole), reading actions from standard input and printing the screen after each.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/start-classpath.txt -Dmdep.includeScope=test >&2 </dev/null
exec java -Xmx3g -Djava.security.properties=stubs/keystore.security -Drobolectric.usePreinstrumentedJars=false \
  -cp "target/test-classes:target/classes:$(cat target/start-classpath.txt)" console.AppConsole
