#!/usr/bin/env python3
"""Prep step, run from the project root before mvn (idempotent; a few seconds when warm).

For every AAR among the pom's dependencies (and the test ones): download the .aar, write its
classes (classes.jar with libs/*.jar merged in) beside it in the local Maven repository as
<artifactId>-<version>.jar, which .mvn/aar-handler (type aar -> extension jar) puts on the class
paths, and unpack its res/, R.txt and AndroidManifest.xml into target-prep/aars/ for the
resource link (prep/build_res.py). Extra mvn arguments (e.g. -o, -Dmaven.repo.local=..) pass on.
"""
import os, re, subprocess, sys, zipfile, shutil

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(ROOT)
args = sys.argv[1:]
repo = os.path.expanduser('~/.m2/repository')
for x in args:
    if x.startswith('-Dmaven.repo.local='): repo = x.split('=', 1)[1]
W = os.path.join(ROOT, 'target-prep')
AARS = os.path.join(W, 'aars')
os.makedirs(AARS, exist_ok=True)
DEP = 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1'

def mvn(*a):
    subprocess.run(['mvn', '-B', '-q', *args, *a], check=True)

# 1. the dependency graph (POMs only)
mvn(DEP + ':collect', '-DoutputFile=' + os.path.join(W, 'collect.txt'))
nodes = []
for line in open(os.path.join(W, 'collect.txt')):
    m = re.match(r'^\s{3,}(\S+)', line)
    if not m: continue
    f = m.group(1).split(':')
    g, a, v = f[0], f[1], (f[4] if len(f) >= 6 else f[3])
    nodes.append((g, a, v))

def d_of(g, a, v): return os.path.join(repo, *g.split('.'), a, v)
aars = [n for n in sorted(set(nodes))
        if '<packaging>aar</packaging>' in open(os.path.join(d_of(*n), f'{n[1]}-{n[2]}.pom'), errors='replace').read()]

# 2. download the .aar files that are missing, in one run
todo = [n for n in aars if not os.path.exists(os.path.join(d_of(*n), f'{n[1]}-{n[2]}.aar'))]
if todo:
    ex = '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   f'<type>aarfile</type>{ex}</dependency>\n' for g, a, v in todo)
    pd = os.path.join(W, 'dl'); os.makedirs(pd, exist_ok=True)
    open(os.path.join(pd, 'pom.xml'), 'w').write(
        '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
        '<groupId>local</groupId><artifactId>aar-prep</artifactId><version>0</version><packaging>pom</packaging>'
        f'<dependencies>\n{deps}</dependencies></project>\n')
    mvn('-f', os.path.join(pd, 'pom.xml'), DEP + ':resolve')

# 3. classes jar beside each .aar; res, R.txt and manifest unpacked for the resource link
rows = []
for g, a, v in aars:
    base = os.path.join(d_of(g, a, v), f'{a}-{v}')
    name = f'{g}__{a}__{v}'
    out = os.path.join(AARS, name)
    with zipfile.ZipFile(base + '.aar') as z:
        names = z.namelist()
        if not os.path.isdir(out):
            for n in names:
                if (n.startswith('res/') or n in ('R.txt', 'AndroidManifest.xml')) and not n.endswith('/'):
                    z.extract(n, out)
        if not os.path.exists(base + '.jar'):
            jars = [n for n in names if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
            seen = set()
            with zipfile.ZipFile(base + '.jar.tmp', 'w', zipfile.ZIP_DEFLATED) as zo:
                for j in jars:
                    with z.open(j) as fj, zipfile.ZipFile(fj) as zi:
                        for n in zi.namelist():
                            if n in seen or n.endswith('/') or n == 'META-INF/MANIFEST.MF': continue
                            seen.add(n); zo.writestr(n, zi.read(n))
            os.replace(base + '.jar.tmp', base + '.jar')
    man = os.path.join(out, 'AndroidManifest.xml')
    pkg = re.search(r'package="([^"]+)"', open(man, errors='replace').read()).group(1) if os.path.exists(man) else ''
    res = os.path.join(out, 'res')
    rows.append((name, pkg, int(os.path.isdir(res) and any(os.scandir(res)))))
with open(os.path.join(AARS, 'aars.txt'), 'w') as f:
    for r in rows: f.write('%s\t%s\t%d\n' % r)
print(f'prep: {len(aars)} AARs ready ({len(todo)} downloaded), {sum(r[2] for r in rows)} with res/')
