#!/usr/bin/env bash
# Rewrites build/excludes.txt: compiles src/main/java with stubs/java and the R classes, leaves out
# each file that has errors, and repeats until the rest compiles. The errors of the last round that
# had any are in target/excludes-errors.txt.
set -eu
cd "$(dirname "$0")/.."
mvn -B -o -q generate-sources dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null
rm -rf target/r-classes target/x-classes; mkdir -p target/r-classes
javac -nowarn -source 8 -target 8 -encoding UTF-8 -d target/r-classes $(find target/generated-sources/r -name '*.java')
cp=$(cat target/cp.txt):target/r-classes:$(ls target/aars/*/classes.jar target/aars/*/libs/*.jar 2>/dev/null | tr '\n' ':')
all=$(cd src/main/java && find . -name '*.java' | sed 's|^\./||' | sort)
stubs=$( [ -d stubs/java ] && find stubs/java -name '*.java' || true)
: > target/excludes.new
while :; do
  files=$(comm -23 <(echo "$all") target/excludes.new | sed 's|^|src/main/java/|')
  mkdir -p target/x-classes
  if javac -nowarn -Xmaxerrs 100000 -source 8 -target 8 -encoding UTF-8 -cp "$cp" -d target/x-classes \
      $files $stubs > target/excludes.log 2>&1; then break; fi
  cp target/excludes.log target/excludes-errors.txt
  bad=$(grep -oE '^src/main/java/[^:]+\.java' target/excludes.log | sed 's|^src/main/java/||' | sort -u)
  if [ -z "$bad" ]; then echo "errors outside src/main/java:" >&2; grep -E '^stubs' target/excludes.log | head -20 >&2; exit 1; fi
  sort -u <(echo "$bad") target/excludes.new -o target/excludes.new
done
rm -rf target/x-classes
mv target/excludes.new build/excludes.txt
echo "$(wc -l < build/excludes.txt) files left out"
