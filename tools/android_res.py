#!/usr/bin/env python3
"""Build step that stands in for the Android Gradle plugin's resource work under Maven.

Run by the exec plugin (phase generate-sources) with the target folder as its argument. It reads
the AAR lists that dependency:build-classpath wrote, unpacks each AAR's classes (main AARs into
target/classes, test-only ones into target/test-classes) and res, links the app's res with the
libraries' res through Debian's aapt, writes R for the app and for the library packages whose R
the library classes use, and writes the resource apk (with src/main/assets) and Robolectric's
test_config.properties.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'app.renroro.otmonkey'
R_REF = re.compile(rb'L?([a-zA-Z0-9_/$]+)/R\$[a-z]+')
NEW_API = re.compile(r'-v(\d+)$')


def aar_list(path):
    if not os.path.exists(path):
        return []
    text = open(path).read().strip()
    return [p for p in text.split(os.pathsep) if p.endswith('.aar')]


def unpack_classes(aar, dest, refs):
    with zipfile.ZipFile(aar) as z:
        jars = [n for n in z.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
        for name in jars:
            with z.open(name) as f, zipfile.ZipFile(f) as jar:
                for entry in jar.infolist():
                    if entry.is_dir() or entry.filename == 'META-INF/MANIFEST.MF':
                        continue
                    data = jar.read(entry)
                    if entry.filename.endswith('.class'):
                        refs.update(m.decode().replace('/', '.') for m in R_REF.findall(data))
                    out = os.path.join(dest, entry.filename)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, 'wb') as o:
                        o.write(data)


def fix_values(text):
    """Rewrites what aapt v1 rejects in newer library values XML."""
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', text)
    percent = re.findall(r'<dimen name="([^"]+)">[-\d.]+%</dimen>', text)
    text = re.sub(r'<dimen name="([^"]+)">([-\d.]+)%</dimen>',
                  r'<item name="\1" type="fraction">\2%</item>', text)
    for name in percent:
        text = text.replace('@dimen/' + name + '<', '@fraction/' + name + '<')
    return text


def unpack_res(aar, dest):
    """Returns the library's package name, or None when it has no res."""
    with zipfile.ZipFile(aar) as z:
        manifest = z.read('AndroidManifest.xml').decode('utf-8')
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        names = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
        if not names:
            return package, False
        ids = set()
        for name in names:
            folder = name.split('/')[1]
            api = NEW_API.search(folder)
            if api and int(api.group(1)) >= 30:
                continue
            data = z.read(name)
            if folder.startswith('values') and name.endswith('.xml'):
                data = fix_values(data.decode('utf-8')).encode('utf-8')
            out = os.path.join(dest, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as o:
                o.write(data)
            ids.update(re.findall(rb'@\+id/([A-Za-z0-9_]+)', data))
        # aapt v1 cannot resolve an @id/x that a later file declares as @+id/x: declare them all.
        os.makedirs(os.path.join(dest, 'res', 'values'), exist_ok=True)
        with open(os.path.join(dest, 'res', 'values', 'aapt_ids.xml'), 'w') as o:
            o.write('<resources>\n%s</resources>\n' % ''.join(
                '<item type="id" name="%s"/>\n' % i.decode() for i in sorted(ids)))
        return package, True


def main():
    target = sys.argv[1]
    root = os.path.dirname(os.path.abspath(target))
    classes = os.path.join(target, 'classes')
    test_classes = os.path.join(target, 'test-classes')
    res_root = os.path.join(target, 'aar-res')
    gen = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(res_root, ignore_errors=True)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)

    main_aars = aar_list(os.path.join(target, 'aars-main.txt'))
    test_aars = [a for a in aar_list(os.path.join(target, 'aars-test.txt')) if a not in main_aars]

    refs = set()
    res_dirs, packages = [], set()
    for i, aar in enumerate(main_aars):
        unpack_classes(aar, classes, refs)
        dest = os.path.join(res_root, str(i))
        package, has_res = unpack_res(aar, dest)
        packages.add(package)
        if has_res:
            res_dirs.append(os.path.join(dest, 'res'))
    for aar in test_aars:
        unpack_classes(aar, test_classes, set())

    extra = sorted(p for p in packages if p in refs and p != APP_PACKAGE)
    manifest = os.path.join(root, 'src', 'main', 'AndroidManifest.xml')
    apk = os.path.join(target, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-S', os.path.join(root, 'src', 'main', 'res')]
    for d in res_dirs:
        cmd += ['-S', d]
    cmd += ['-I', FRAMEWORK, '-J', gen, '-A', os.path.join(root, 'src', 'main', 'assets'), '-F', apk]
    if extra:
        cmd += ['--extra-packages', ':'.join(extra)]
    subprocess.run(cmd, check=True)

    config = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={manifest}\n'
                f'android_resource_apk={apk}\n'
                f'android_custom_package={APP_PACKAGE}\n')


if __name__ == '__main__':
    main()
