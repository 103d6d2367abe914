#!/usr/bin/env python3
"""Build step run by Maven before compiling (generate-sources).

1. Copies the sources under src/main/java, less those listed in left-out.txt, to target/src.
2. Unpacks each AAR that Maven copied to target/aars: its classes.jar and libs/*.jar go into
   target/classes, so that the compilers and the tests find them; its res/ is kept for aapt,
   rewritten where Debian's aapt 1 can't read newer syntax (<id> and <macro> tags, a format
   given again for an android: attribute, @id/ before its @+id/, resources for API 30 and up).
3. Runs aapt over src/main/res and the AARs' res: R classes for the app and for every AAR
   package (target/generated-sources/r), and the resource package that Robolectric loads.
4. Writes com/android/tools/test_config.properties, which points Robolectric at them.
5. Builds the native stand-ins in stubs/ (stubs/ak: the app's library `ak`) for this machine into
   target/native, and joins the stand-in servers' hosts files into target/hosts.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
SOURCES = ('.java', '.kt')


def left_out():
    out = set()
    path = os.path.join(ROOT, 'left-out.txt')
    if os.path.exists(path):
        for line in open(path):
            line = line.strip()
            if line and not line.startswith('#'):
                out.add(line)
    return out


def sync_sources():
    src, dst = os.path.join(ROOT, 'src/main/java'), os.path.join(T, 'src')
    skip, wanted = left_out(), set()
    for d, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), src)
            if f.endswith(SOURCES) and rel not in skip:
                wanted.add(rel)
    for d, _, files in os.walk(dst):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), dst)
            if rel not in wanted:
                os.remove(os.path.join(d, f))
    for rel in wanted:
        a, b = os.path.join(src, rel), os.path.join(dst, rel)
        if not os.path.exists(b) or os.path.getmtime(a) != os.path.getmtime(b):
            os.makedirs(os.path.dirname(b), exist_ok=True)
            shutil.copy2(a, b)


MACRO = re.compile(r'<macro name="([^"]+)">(.*?)</macro>', re.S)


def patch_values(text, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = MACRO.sub('', text)
    text = re.sub(r'<font name="([^"]+)">([^<]*)</font>', r'<item type="font" name="\1">\2</item>', text)
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'(<attr) format="[^"]*" (name="android:[^"]+")', r'\1 \2', text)
    # lStar (API 31) is unknown to the API 29 framework that aapt links against
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', text)
    return text


def unpack_aars():
    aars = os.path.join(T, 'aars')
    classes = os.path.join(T, 'classes')
    res_dirs, packages = [], []
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not name.endswith('.aar'):
            continue
        out = os.path.join(T, 'aar', name[:-4])
        stamp = os.path.join(out, '.unpacked')
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(aars, name)) as z:
                z.extractall(out)
            libs = os.path.join(out, 'libs')
            jars = [os.path.join(out, 'classes.jar')] + (
                [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
                if os.path.isdir(libs) else [])
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for entry in z.namelist():
                            if entry.endswith('/') or re.match(r'META-INF/.*\.(SF|RSA|DSA)$', entry):
                                continue
                            z.extract(entry, classes)
            patch_res(os.path.join(out, 'res'))
            open(stamp, 'w').close()
        manifest = open(os.path.join(out, 'AndroidManifest.xml')).read()
        packages.append((out, re.search(r'package="([^"]+)"', manifest).group(1)))
        res = os.path.join(out, 'res')
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
    return res_dirs, packages


def patch_res(res):
    if not os.path.isdir(res):
        return
    for d in os.listdir(res):
        v = re.search(r'-v(\d+)$', d)
        if v and int(v.group(1)) > 29:
            shutil.rmtree(os.path.join(res, d))
    macros = {}
    for d in os.listdir(res):
        if d.startswith('values'):
            for f in os.listdir(os.path.join(res, d)):
                for m in MACRO.finditer(open(os.path.join(res, d, f), encoding='utf-8').read()):
                    macros[m.group(1)] = m.group(2).strip()
    for d, _, files in os.walk(res):
        for f in files:
            if f.endswith('.xml'):
                p = os.path.join(d, f)
                text = open(p, encoding='utf-8').read()
                new = patch_values(text, macros)
                if os.path.basename(d).startswith('layout'):
                    new = new.replace('"@id/', '"@+id/')
                if new != text:
                    open(p, 'w', encoding='utf-8').write(new)


def aapt(res_dirs, packages):
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
           '-S', os.path.join(ROOT, 'src/main/res')]
    for r in res_dirs:
        cmd += ['-S', r]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    # vn.wellaren.paymentsdk is part of this tree: its R is the app's
    cmd += ['--extra-packages', 'vn.wellaren.paymentsdk', '-J', gen, '--output-text-symbols', T,
            '-F', os.path.join(T, 'resources.ap_')]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    library_r(gen, packages)


def library_r(gen, packages):
    """An R class for each AAR package with the names of its R.txt and the app's values, as the
    Android build writes them."""
    symbols = {}
    for line in open(os.path.join(T, 'R.txt')):
        kind, typ, name, value = line.rstrip('\n').split(' ', 3)
        symbols[(typ, name)] = (kind, value)
    for out_dir, package in packages:
        if package in ('com.belmelio.app', 'vn.wellaren.paymentsdk'):
            continue
        txt = os.path.join(out_dir, 'R.txt')
        by_type = {}
        for line in open(txt) if os.path.exists(txt) else []:
            parts = line.split(' ', 3)
            if len(parts) != 4:
                continue
            key = (parts[1], parts[2])
            if key not in symbols and parts[2].endswith('_android_lStar'):
                # android:lStar was left out of the styleable: its readers get lStar's index
                key = (parts[1], parts[2][:-len('_android_lStar')] + '_lStar')
            if key in symbols:
                by_type.setdefault(parts[1], {})[parts[2]] = symbols[key]
        if not by_type:
            continue
        lines = ['package %s;' % package, '', 'public final class R {']
        for typ in sorted(by_type):
            lines.append('  public static final class %s {' % typ)
            for name, (kind, value) in sorted(by_type[typ].items()):
                lines.append('    public static final %s %s = %s;' % (kind, name, value))
            lines.append('  }')
        lines.append('}')
        path = os.path.join(gen, *package.split('.'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, 'w').write('\n'.join(lines) + '\n')


def hosts():
    """One hosts file for the runs (-Djdk.net.hosts.file): the stand-in servers' hosts."""
    with open(os.path.join(T, 'hosts'), 'w') as out:
        for name in sorted(os.listdir(os.path.join(ROOT, 'stubs'))):
            path = os.path.join(ROOT, 'stubs', name, 'hosts')
            if os.path.exists(path):
                out.write(open(path).read().rstrip('\n') + '\n')


def test_config():
    d = os.path.join(T, 'classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src/main/AndroidManifest.xml'))
        f.write('android_merged_assets=%s\n' % os.path.join(ROOT, 'src/main/assets'))
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'resources.ap_'))
        f.write('android_custom_package=com.belmelio.app\n')


def native(java_home):
    out = os.path.join(T, 'native')
    os.makedirs(out, exist_ok=True)
    for name in ('ak',):
        src = os.path.join(ROOT, 'stubs', name)
        if not os.path.isdir(src):
            continue
        files = sorted(os.path.join(src, f) for f in os.listdir(src) if f.endswith('.c'))
        subprocess.run(['gcc', '-shared', '-fPIC', '-O2', '-I', os.path.join(java_home, 'include'),
                        '-I', os.path.join(java_home, 'include', 'linux'), '-o',
                        os.path.join(out, 'lib%s.so' % name)] + files, check=True)


if __name__ == '__main__':
    native(sys.argv[1] if len(sys.argv) > 1 else os.environ.get('JAVA_HOME', ''))
    sync_sources()
    res_dirs, packages = unpack_aars()
    aapt(res_dirs, packages)
    test_config()
    hosts()
