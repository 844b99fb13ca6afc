#!/usr/bin/env python3
"""Resource step (generate-sources): filter the AARs' res (prep/filter_res.py), pin the ids of the
three given R.java files (prep/gen_public.py), link everything with aapt2 --stable-ids into
OUT/resources.ap_, write R.java for the app's R packages and each AAR package (prep/gen_r.py),
and OUT/test-config/com/android/tools/test_config.properties for Robolectric.

usage: build_res.py OUT        (run from anywhere; inputs are the project's own files and
                                target-prep/aars, written by prep/prepare.py)
"""
import os, re, sys, subprocess, shutil, time
HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(HERE)
APP = os.path.join(ROOT, 'src', 'main', 'java', 'com', 'talviren', 'radio', 'francebleu', 'android')
class A: pass
a = A()
a.manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
a.res = [os.path.join(ROOT, 'src', 'main', 'res')]
a.aars = os.path.join(ROOT, 'target-prep', 'aars')
a.out = sys.argv[1]
a.given = [os.path.join(APP, 'R.java'), os.path.join(APP, 'design', 'R.java'), os.path.join(APP, 'data', 'R.java')]
a.assets = os.path.join(ROOT, 'src', 'main', 'assets') if os.path.isdir(os.path.join(ROOT, 'src', 'main', 'assets')) else None
a.framework = '/usr/share/android-framework-res/framework-res.apk'
a.tool = 'aapt2'
# the R packages the code imports (besides the AARs' own): each holds every linked symbol
a.full_package = [p for p in open(os.path.join(HERE, 'r-packages.txt')).read().split() if p]
M2 = os.environ.get('M2_REPO') or os.path.expanduser('~/.m2/repository')
out = os.path.abspath(a.out); os.makedirs(out, exist_ok=True)
t0 = time.time()
def run(cmd, **kw):
    p = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if p.returncode != 0:
        sys.stderr.write(p.stdout[-6000:] + p.stderr[-6000:]); sys.exit(f'FAILED: {" ".join(cmd[:3])} ...')
    return p.stdout + p.stderr

# AARs, ordered so that a library comes before the libraries it depends on
rows = [l.rstrip('\n').split('\t') for l in open(os.path.join(a.aars, 'aars.txt'))]
ga_of = {}
for d, pkg, has_res in rows:
    g, art, v = d.split('__'); ga_of[(g, art)] = d
deps = {}
for d, pkg, has_res in rows:
    g, art, v = d.split('__')
    pom = open(os.path.join(M2, *g.split('.'), art, v, f'{art}-{v}.pom'), errors='replace').read()
    pom = re.sub(r'<dependencyManagement>.*?</dependencyManagement>', '', pom, flags=re.S)
    deps[d] = [ga_of[k] for k in re.findall(r'<dependency>\s*<groupId>([^<]+)</groupId>\s*<artifactId>([^<]+)</artifactId>', pom) if k in ga_of]
order, seen = [], set()
def visit(d):          # post-order = dependencies first
    if d in seen: return
    seen.add(d)
    for x in deps[d]: visit(x)
    order.append(d)
for d, _, _ in sorted(rows): visit(d)
order.reverse()        # dependents first: highest precedence first
res_aars = [d for d in order if dict((r[0], r[2]) for r in rows)[d] == '1']

# 1. filter AAR res for API 29 / aapt v1
filt = os.path.join(out, 'res-filtered')
print(run([sys.executable, os.path.join(HERE, 'filter_res.py'), a.framework, filt] + [os.path.join(a.aars, d) for d in res_aars]).strip())
# 2. pin the ids of the hand-kept R.java files
pub = os.path.join(out, 'public', 'res')
shutil.rmtree(os.path.join(out, 'public'), ignore_errors=True)
if a.given:
    cmd = [sys.executable, os.path.join(HERE, 'gen_public.py'), pub]
    for g in a.given: cmd += ['--rjava', g]
    for r in a.res + [os.path.join(filt, d, 'res') for d in res_aars]: cmd += ['--res', r]
    print(run(cmd).strip())
lib_dirs = [os.path.join(filt, d, 'res') for d in res_aars]
ap_ = os.path.join(out, 'resources.ap_')
rtxt_dir = os.path.join(out, 'rtxt'); os.makedirs(rtxt_dir, exist_ok=True)
manifest_pkg = re.search(r'package="([^"]+)"', open(a.manifest).read()).group(1)
t1 = time.time()
if True:
    # 3b. aapt2: compile each res dir, link with later -R winning; ids pinned with --stable-ids
    flat = os.path.join(out, 'flat'); shutil.rmtree(flat, ignore_errors=True); os.makedirs(flat)
    units = []
    for i, r in enumerate(list(reversed(lib_dirs)) + a.res + ([pub] if a.given else [])):
        z = os.path.join(flat, f'{i:03d}.zip')
        src = r
        if r == pub:          # aapt2: <public> would split attrs into ^attr-private; use --stable-ids
            src = os.path.join(out, 'public', 'res-nopublic'); shutil.rmtree(src, ignore_errors=True)
            shutil.copytree(pub, src); os.remove(os.path.join(src, 'values', 'public.xml'))
        run(['aapt2', 'compile', '--dir', src, '-o', z]); units.append(z)
    stable = os.path.join(out, 'stable-ids.txt')
    with open(stable, 'w') as f:
        if a.given:
            for l in open(os.path.join(pub, 'values', 'public.xml')):
                m = re.search(r'type="(\w+)" name="([^"]+)" id="(0x[0-9a-f]+)"', l)
                if m: f.write(f'{manifest_pkg}:{m.group(1)}/{m.group(2)} = {m.group(3)}\n')
    cmd = ['aapt2', 'link', '-o', ap_, '-I', a.framework, '--manifest', a.manifest, '--auto-add-overlay',
           '--stable-ids', stable, '--no-version-vectors', '--output-text-symbols', os.path.join(rtxt_dir, 'R.txt')]
    for z in units: cmd += ['-R', z]
    if a.assets: cmd += ['-A', a.assets]
    open(os.path.join(out, 'link-command.txt'), 'w').write(' '.join(cmd) + '\n')
    run(cmd)
t2 = time.time()
shutil.copyfile(os.path.join(rtxt_dir, 'R.txt'), os.path.join(out, 'R.txt'))
# 4. R classes
gen = os.path.join(out, 'gen'); shutil.rmtree(gen, ignore_errors=True)
given_pkgs = set()
for g in a.given:
    given_pkgs.add(re.search(r'^\s*package\s+([\w.]+)\s*;', open(g).read(), re.M).group(1))
cmd = [sys.executable, os.path.join(HERE, 'gen_r.py'), os.path.join(out, 'R.txt'), gen]
for d, pkg, has_res in rows:
    rt = os.path.join(a.aars, d, 'R.txt')
    if os.path.exists(rt) and os.path.getsize(rt) > 0: cmd += ['--lib', f'{pkg}={rt}']
for p in [manifest_pkg] + a.full_package: cmd += ['--full', p]
log = run(cmd)
open(os.path.join(out, 'gen_r.log'), 'w').write(log)
print(log.strip().splitlines()[-1] if log.strip() else '')
# 5. test_config.properties (read by Robolectric from the test class path)
tc = os.path.join(out, 'test-config', 'com', 'android', 'tools'); os.makedirs(tc, exist_ok=True)
with open(os.path.join(tc, 'test_config.properties'), 'w') as f:
    f.write(f'android_merged_manifest={os.path.abspath(a.manifest)}\n'
            f'android_resource_apk={ap_}\n'
            f'android_custom_package={manifest_pkg}\n')
print(f'{a.tool}: filter+public {t1 - t0:.1f}s, link {t2 - t1:.1f}s, R classes {time.time() - t2:.1f}s; '
      f'{len(res_aars)} AAR res dirs; {os.path.getsize(ap_)} bytes in {ap_}')
