# Used by fixpoint.py: indexes the sources: declarations, imports that do not resolve, references.
import os, re, sys, json
W=os.environ['FP_W']
SRC=W+'/src/main/java'
cp=set(open(W+'/target/fp-cpclasses.txt').read().split())
cppk=set()
for c in cp:
    parts=c.split('.')
    for i in range(1,len(parts)): cppk.add('.'.join(parts[:i]))
files={}
decl_re=re.compile(r'^(?:@\w+(?:\([^)]*\))?\s+)*(?:(?:public|internal|private|protected|abstract|open|sealed|data|enum|annotation|inline|value|final|static|fun|inner|expect|actual|const|lateinit|operator|infix|suspend|tailrec|external|strictfp)\s+)*(class|interface|object|typealias|fun|val|var|@interface|enum|record)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?(`?\w+`?)',re.M)
for root,_,fs in os.walk(SRC):
    for f in fs:
        if not (f.endswith('.java') or f.endswith('.kt')): continue
        p=os.path.join(root,f); rel=os.path.relpath(p,SRC)
        t=open(p,encoding='utf-8',errors='replace').read()
        m=re.search(r'^\s*package\s+([\w.]+)',t,re.M); pkg=m.group(1) if m else ''
        imps=re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+(?:\.\*)?)(?:\s+as\s+(\w+))?',t,re.M)
        decls=set()
        if f.endswith('.java'):
            decls.add(f.split('.')[0])
            for m in re.finditer(r'^(?:public\s+|final\s+|abstract\s+)*(?:class|interface|enum|@interface|record)\s+(\w+)',t,re.M): decls.add(m.group(1))
        else:
            for m in decl_re.finditer(t): decls.add(m.group(2).strip('`'))
            base=f.split('.')[0]
            decls.add(base+'Kt')
        # strip comments and strings roughly for tokens
        body=re.sub(r'//[^\n]*|/\*.*?\*/','',t,flags=re.S)
        body=re.sub(r'^\s*(package|import)\s[^\n]*','',body,flags=re.M)
        body=re.sub(r'"(?:\\.|[^"\\\n])*"','""',body)
        toks=set(re.findall(r'\b[A-Za-z_]\w*\b',body))
        files[rel]=dict(pkg=pkg,imps=imps,decls=decls,toks=toks)
# index
fqn2file={}; pkgnames={}
projpk=set()
for rel,d in files.items():
    for n in d['decls']:
        fqn2file.setdefault(d['pkg']+'.'+n if d['pkg'] else n,[]).append(rel)
        pkgnames.setdefault(d['pkg'],{}).setdefault(n,[]).append(rel)
    parts=d['pkg'].split('.')
    for i in range(1,len(parts)+1): projpk.add('.'.join(parts[:i]))
json.dump({k:list(v) for k,v in fqn2file.items()},open(W+'/target/fp-fqn2file.json','w'))
def resolve(imp):
    """returns (ok, projectfiles)"""
    if imp.startswith(("java.","javax.","jdk.","sun.")): return True, []
    if imp.endswith('.*'):
        pk=imp[:-2]
        if pk in cppk or pk in cp: return True, []
        if pk in projpk: return True, []
        # class star import
        if pk in fqn2file: return True, fqn2file[pk]
        return False, []
    parts=imp.split('.')
    for i in range(len(parts),0,-1):
        pre='.'.join(parts[:i])
        if pre in fqn2file: return True, fqn2file[pre]
        if pre in cp: return True, []
    # top-level function/property in a package
    pk='.'.join(parts[:-1])
    if pk in cppk and pk not in projpk: return True, []  # a top-level function or value of a library
    return False, []
deps={}; bad={}
for rel,d in files.items():
    ds=set(); reasons=[]
    for imp,alias in d['imps']:
        ok,fl=resolve(imp)
        if not ok: reasons.append('import '+imp)
        ds.update(fl)
    # same-package references
    for n,fl in pkgnames.get(d['pkg'],{}).items():
        if n in d['toks']: ds.update(fl)
    # star imports of project packages
    for imp,alias in d['imps']:
        if imp.endswith('.*') and imp[:-2] in pkgnames:
            for n,fl in pkgnames[imp[:-2]].items():
                if n in d['toks']: ds.update(fl)
    ds.discard(rel)
    deps[rel]=sorted(ds)
    if reasons: bad[rel]=reasons
json.dump(deps,open(W+'/target/fp-deps.json','w')); json.dump(bad,open(W+'/target/fp-bad.json','w'))
dup={k:v for k,v in fqn2file.items() if len(v)>1}
json.dump(dup,open(W+'/target/fp-dup.json','w'))
print(len(files),'files',len(bad),'with unresolved imports', len(dup),'dup fqns')
