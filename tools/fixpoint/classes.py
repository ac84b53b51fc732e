# Used by fixpoint.py: lists the classes on the build class path.
import zipfile, os, sys
W=os.environ['FP_W']
names=set()
for p in open(W+'/target/cp.txt').read().strip().split(':'):
    if p.endswith('.jar'):
        try:
            with zipfile.ZipFile(p) as z:
                for n in z.namelist():
                    if n.endswith('.class'): names.add(n[:-6])
        except Exception as e: print(e, file=sys.stderr)
for root,_,files in os.walk(W+'/target/classes'):
    for f in files:
        if f.endswith('.class'):
            names.add(os.path.relpath(os.path.join(root,f),W+'/target/classes')[:-6])
for root,_,files in os.walk(W+'/target/generated-sources/r'):
    for f in files:
        p=os.path.relpath(os.path.join(root,f),W+'/target/generated-sources/r')[:-5]
        names.add(p)
        for inner in ['anim','animator','array','attr','bool','color','dimen','drawable','id','layout','string','style','styleable','xml','font','integer','menu','mipmap','plurals','raw','interpolator','transition']:
            names.add(p+'$'+inner)
for root,_,files in os.walk(W+'/stubs'):  # compiled with the app: not in target/classes before the build
    for f in files:
        if f.endswith(('.java','.kt')):
            names.add(os.path.relpath(os.path.join(root,f),W+'/stubs').rsplit('.',1)[0])
with open(W+'/target/fp-cpclasses.txt','w') as f:
    for n in sorted(names): f.write(n.replace('/','.').replace('$','.')+'\n')
print(len(names))
