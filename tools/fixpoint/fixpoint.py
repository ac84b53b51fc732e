#!/usr/bin/env python3
"""Brings into the build every file of one part that compiles now.

usage: tools/fixpoint/fixpoint.py WORKTREE PART   (PART as in ../shared/parts, e.g. 04-home; or ALL)
A developer tool (not run by the build): the parts lists are read from $PARTS or WORKTREE/../shared/parts.
Candidates: the files in the build now, plus the part's files named in out-of-build.txt. Files whose
imports do not resolve (class path + sources), split pieces (A.2.kt) and their base, and every file
that refers to one of those are left out; then it compiles (mvn -o compile), leaves out each file
with an error, and repeats until the build is green. Then it removes from out-of-build.txt the
part's files that are now in. Log: WORKTREE/target/fixpoint.log, last build: target/fixpoint-build.log.
"""
import json, os, re, subprocess, sys, glob
W, PART = os.path.abspath(sys.argv[1]), sys.argv[2]
SRC = os.path.join(W, 'src/main/java')
LIST = os.path.join(W, 'out-of-build.txt')
HERE = os.path.dirname(os.path.abspath(__file__))
SLOT = os.path.join(HERE, 'slot.sh')
PARTS = os.environ.get('PARTS', os.path.join(W, '..', 'shared', 'parts'))
log = open(os.path.join(W, 'target', 'fixpoint.log') if os.path.isdir(os.path.join(W, 'target')) else '/dev/null', 'a')

def say(*a):
    print(*a, flush=True); print(*a, file=log, flush=True)

def mvn(*goals, logname='fixpoint-build.log'):
    os.makedirs(os.path.join(W, 'target'), exist_ok=True)
    with open(os.path.join(W, 'target', logname), 'w') as f:
        return subprocess.call([SLOT, 'mvn', '-B', '-o'] + list(goals), cwd=W, stdout=f, stderr=subprocess.STDOUT)

part_of = {}
for p in glob.glob(os.path.join(PARTS, '*.files')):
    name = os.path.basename(p)[:-6]
    for line in open(p):
        if line.strip() and not line.startswith('#'):
            part_of[line.split()[0].replace('src/main/java/', '', 1)] = name

def listed():
    out = []
    for line in open(LIST):
        s = line.strip()
        if s and not s.startswith('#'):
            out.append(s)
    return out

def all_files():
    res = []
    for root, _, fs in os.walk(SRC):
        for f in fs:
            if f.endswith(('.java', '.kt')):
                res.append(os.path.relpath(os.path.join(root, f), SRC))
    return res

def main():
    # class path: build the non-compiling phases once
    mvn('process-sources', logname='fixpoint-prep.log')
    subprocess.call([SLOT, 'mvn', '-B', '-o', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=target/cp.txt',
                     '-Dmdep.includeScope=compile'], cwd=W, stdout=subprocess.DEVNULL)
    env = dict(os.environ, FP_W=W)
    subprocess.check_call([sys.executable, os.path.join(HERE, 'classes.py')], env=env)
    subprocess.check_call([sys.executable, os.path.join(HERE, 'analyze.py')], env=env)
    deps = json.load(open(os.path.join(W, 'target/fp-deps.json')))
    bad = json.load(open(os.path.join(W, 'target/fp-bad.json')))
    files = all_files()
    original = open(LIST).readlines()
    group = None
    for line in original:  # a line under a part's group heading is that part's file
        m = re.match(r'#\s*(\d\d-[\w-]+)', line)
        if m:
            group = m.group(1)
        elif line.strip() and not line.startswith('#') and group:
            part_of.setdefault(line.strip(), group)
    out_now = set()
    for pat in listed():
        if any(c in pat for c in '*?'):
            rx = re.compile('^' + re.escape(pat).replace(r'\*\*/', '(.*/)?').replace(r'\*\*', '.*').replace(r'\*', '[^/]*').replace(r'\?', '.') + '$')
            out_now.update(f for f in files if rx.match(f))
        else:
            out_now.add(pat)
    cand = set(f for f in files if f not in out_now or (PART == 'ALL' or part_of.get(f) == PART))
    extra = set()
    rdeps = {}
    for f, ds in deps.items():
        for d in ds:
            rdeps.setdefault(d, set()).add(f)
    retried = False
    for it in range(30):
        excl = set(f for f in files if f not in cand) | (set(bad) & cand) | extra
        for f in files:
            m = re.match(r'(.*/)?([^/]+)\.(\d+)\.(kt|java)$', f)
            if m:
                excl.add(f)
                for ext in ('kt', 'java'):
                    b = (m.group(1) or '') + m.group(2) + '.' + ext
                    if b in deps: excl.add(b)
        stack = list(excl)
        while stack:
            f = stack.pop()
            for u in rdeps.get(f, ()):
                if u not in excl:
                    excl.add(u); stack.append(u)
        write_list(original, excl, out_now)
        rc = mvn('compile')
        text = open(os.path.join(W, 'target/fixpoint-build.log'), errors='replace').read()
        errs = set()
        for line in text.splitlines():
            if 'ERROR' in line or line.startswith('e:'):
                for m in re.finditer(r'(?:file://)?' + re.escape(W) + r'/target/app-src/([^:]+\.(?:kt|java))', line):
                    errs.add(m.group(1))
        inc = len([f for f in files if f not in excl])
        say(f'iteration {it}: rc={rc} files with errors={len(errs)} in build={inc}')
        back = set(f for f in extra if f not in out_now)
        if rc == 0 and back and not retried:
            # A file of the build can fail only beside a broken neighbour (a clash with it, an error
            # it causes): once the build is green, try those files once more.
            say(f'retrying the {len(back)} files of the build left out for errors')
            extra, retried = extra - back, True
            continue
        if rc == 0:
            break
        if not errs:
            say('build failed with no file named; see target/fixpoint-build.log'); sys.exit(1)
        protected = errs - set(f for f in errs if f in out_now or part_of.get(f) == PART or PART == 'ALL')
        if protected:
            say('files already in the build fail (left out too; mend them):', sorted(protected)[:20])
        extra |= errs
    part_in = sorted(f for f in files if f in out_now and f not in excl)
    say(f'{len(part_in)} files of {PART} now in the build')

def write_list(original, excl, out_now):
    keep = []
    for line in original:
        s = line.strip()
        if s and not s.startswith('#') and not any(c in s for c in '*?') and s in out_now and s not in excl:
            continue  # now in the build
        keep.append(line)
    add = sorted(f for f in excl if f not in out_now)
    text = ''.join(keep)
    if add:
        text = text.rstrip('\n') + '\n\n# left out by fixpoint: was in the build, fails now (mend it)\n' + '\n'.join(add) + '\n'
    open(LIST, 'w').write(text)


if __name__ == '__main__':
    main()
