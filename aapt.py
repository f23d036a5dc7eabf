#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied to target/aars, runs Debian's aapt on the app's and their
resources, writes R for the app and each library package, and the Robolectric test config."""
import glob, os, re, shutil, subprocess, zipfile

T = os.path.abspath("target")
X, GEN, ASSETS, IDS = T + "/aar", T + "/generated-sources/r", T + "/assets", T + "/ids/values"
for d in (X, GEN, ASSETS, IDS):
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(d)
shutil.copytree("src/main/assets", ASSETS, dirs_exist_ok=True)


def fix_styleable(m):
    seen = set()

    def attr(a):
        if a.group(1) in seen:
            return ""
        seen.add(a.group(1))
        return re.sub(r'\s+format="[^"]*"', "", a.group(0)) if a.group(1).startswith("android:") else a.group(0)
    return re.sub(r'<attr\s[^>]*?name="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', attr, m.group(0), flags=re.S)


res, packages, ids = ["src/main/res"], set(), set()
for aar in sorted(glob.glob(T + "/aars/*/*.aar")):
    out = X + "/" + os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in glob.glob(out + "/classes.jar") + glob.glob(out + "/libs/*.jar"):
        with zipfile.ZipFile(jar) as z:
            z.extractall(T + "/classes")
    if os.path.isdir(out + "/assets"):
        shutil.copytree(out + "/assets", ASSETS, dirs_exist_ok=True)
    if os.path.isdir(out + "/res"):
        res.append(out + "/res")
        packages.add(re.search(r'package="([^"]+)"', open(out + "/AndroidManifest.xml").read()).group(1))
        for f in glob.glob(out + "/res/values*/*.xml"):
            s = open(f, encoding="utf-8").read()
            s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r"<declare-styleable.*?</declare-styleable>", fix_styleable, s, flags=re.S)
            open(f, "w", encoding="utf-8").write(s)
for f in glob.glob("src/main/res/layout*/*.xml") + glob.glob(X + "/*/res/layout*/*.xml") + glob.glob(X + "/*/res/menu*/*.xml"):
    ids.update(re.findall(r'@\+id/(\w+)', open(f, encoding="utf-8").read()))
with open(IDS + "/ids.xml", "w") as f:
    f.write("<resources>%s</resources>" % "".join('<item type="id" name="%s"/>' % i for i in sorted(ids)))

cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml"]
for r in res + [T + "/ids"]:
    cmd += ["-S", r]
cmd += ["-A", ASSETS, "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", GEN, "-F", T + "/resources.ap_"]
subprocess.run(cmd, check=True)

# Library classes read their own package's R: each gets one whose classes extend the app's.
app = GEN + "/excel/jdkoqdfg/my/R.java"
s = open(app).read().replace("public static final class", "public static class")
open(app, "w").write(s)
for p in packages - {"excel.jdkoqdfg.my"}:
    os.makedirs(GEN + "/" + p.replace(".", "/"), exist_ok=True)
    with open(GEN + "/" + p.replace(".", "/") + "/R.java", "w") as f:
        f.write("package %s;\npublic final class R {\n%s}\n" % (p, "".join(
            "  public static class %s extends excel.jdkoqdfg.my.R.%s {}\n" % (c, c)
            for c in re.findall(r"public static class (\w+)", s))))

os.makedirs(T + "/test-classes/com/android/tools", exist_ok=True)
with open(T + "/test-classes/com/android/tools/test_config.properties", "w") as f:
    f.write("android_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_resource_apk=%s\n"
            "android_custom_package=excel.jdkoqdfg.my\n"
            % (os.path.abspath("src/main/AndroidManifest.xml"), ASSETS, T + "/resources.ap_"))
