// Android glue for a plain Maven build (no Gradle, no Android SDK). Run by gmavenplus-plugin
// (goal "execute") in the generate-sources phase; gmavenplus binds `project` and `log`.
//
//  1. Unpacks every AAR dependency into target/aar/<groupId>/<artifactId>-<version>/, rewrites
//     the few aapt2-only constructs in its res/ that aapt v1 rejects, and puts its classes.jar
//     (and any libs/*.jar) on the compile and test class paths in place of the .aar, which Maven
//     never puts on a class path by itself.
//  2. Builds target/aapt/framework-ext/framework-ext.apk: the public attrs newer than Debian's
//     framework-res.apk (API 29), at their real ids taken from android-all's android.R$attr.
//  3. Runs Debian's aapt (v1): src/main/res first, then every AAR's res/ as overlays (a library
//     before the libraries it depends on), against framework-res.apk + framework-ext.apk. Writes
//     R.java for the app package (public.xml honoured), target/aapt/resources.ap_ and R.txt,
//     then one small R class per library package from that library's R.txt.
//  4. Writes com/android/tools/test_config.properties (read by Robolectric) as a test resource.
//
// Pom properties: android.package (required), android.aapt, android.frameworkRes,
// android.manifest, android.res, android.assets, android.minSdkVersion, android.targetSdkVersion,
// android.maxResVersion (default 29), android.aapt.extraArgs.
import java.util.zip.ZipFile
import javax.xml.parsers.DocumentBuilderFactory
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.model.Resource
import org.objectweb.asm.ClassReader
import org.objectweb.asm.ClassWriter
import org.objectweb.asm.commons.ClassRemapper
import org.objectweb.asm.commons.Remapper

def props = project.properties
def prop = { String key, String dflt -> (props.getProperty(key) ?: dflt) }
File basedir = project.basedir
File target = new File(project.build.directory)
File aarRoot = new File(target, 'aar')
File genSrc = new File(target, 'generated-sources/aapt')
File genTestRes = new File(target, 'generated-test-resources/aapt')
File aaptOut = new File(target, 'aapt')
File apk = new File(aaptOut, 'resources.ap_')
String appPackage = prop('android.package', null)
String aapt = prop('android.aapt', 'aapt')
String frameworkRes = prop('android.frameworkRes', '/usr/share/android-framework-res/framework-res.apk')
File manifest = new File(basedir, prop('android.manifest', 'src/main/AndroidManifest.xml'))
File appRes = new File(basedir, prop('android.res', 'src/main/res'))
File appAssets = new File(basedir, prop('android.assets', 'src/main/assets'))
if (!appPackage) throw new IllegalStateException('set the pom property android.package')
if (!new File(frameworkRes).isFile()) throw new IllegalStateException("missing $frameworkRes (Debian package android-framework-res)")

// ---- 1. AARs -------------------------------------------------------------------------------
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
jarHandler.language = 'java'

// aapt v1 predates some things AGP/aapt2 now write into AARs; rewrite them in the unpacked copy.
// Bump FIXUP_VERSION when fixupRes changes so that cached unpacked AARs are redone.
final int FIXUP_VERSION = 5
def fixupRes = { File res ->
    if (!res.isDirectory()) return
    def macros = [:]
    def valueFiles = []
    res.eachDirMatch(~/values.*/) { d -> d.eachFileMatch(~/.*\.xml/) { valueFiles << it } }
    valueFiles.each { f ->
        String t = f.getText('UTF-8')
        String o = t
        // <macro name="n">value</macro> (aapt2 only): remember and drop; references are inlined below
        t = t.replaceAll(/(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>\s*/) { all, n, v -> macros[n] = v.trim(); '' }
        // <id name="x"/> (aapt2 only) -> <item type="id" name="x"/>
        t = t.replaceAll(/<id(\s[^>]*?)\/>/, '<item type="id"$1/>')
        t = t.replaceAll(/(?s)<id(\s[^>]*?)>(.*?)<\/id>/, '<item type="id"$1>$2</item>')
        // <dimen name="x">30%</dimen>: aapt v1 allows no fraction in a <dimen>; the <item> form with a format passes
        t = t.replaceAll(/<dimen(\s+name="[^"]+")\s*>(\s*-?[0-9.]+%p?\s*)<\/dimen>/, '<item$1 type="dimen" format="fraction">$2</item>')
        // <attr name="android:x" format="..."/> inside a styleable: aapt v1 takes a format as a redefinition
        t = t.replaceAll(/<attr(\s[^>]*?)\/>/) { all, attrs ->
            attrs.contains('name="android:') ? '<attr' + attrs.replaceAll(/\s+format="[^"]*"/, '') + '/>' : all
        }
        if (t != o) f.setText(t, 'UTF-8')
    }
    if (macros) {
        def expand = { String v -> int guard = 0; while (v.contains('@macro/') && guard++ < 10) { v = v.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { a, n -> macros.containsKey(n) ? macros[n] : a } }; v }
        res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
            if (!f.name.endsWith('.xml')) return
            String t = f.getText('UTF-8')
            if (t.contains('@macro/')) f.setText(expand(t), 'UTF-8')
        }
    }
}

// aapt v1 does not see an @+id defined later in the same file (a forward @id/x reference fails),
// so every @+id/x found in a res tree is also declared up front in a values file.
def writeIdsFile = { File res, File out ->
    def ids = new TreeSet<String>()
    res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (f.name.endsWith('.xml') && f != out) (f.getText('UTF-8') =~ /@\+id\/([A-Za-z0-9_.]+)/).each { m -> ids << m[1] }
    }
    String text = '<?xml version="1.0" encoding="utf-8"?>\n<!-- generated: every @+id, declared ahead for aapt v1 -->\n<resources>\n' +
            ids.collect { "    <item type=\"id\" name=\"${it}\"/>\n" }.join('') + '</resources>\n'
    out.parentFile.mkdirs()
    if (!out.isFile() || out.getText('UTF-8') != text) out.setText(text, 'UTF-8')
}

// aapt v1 knows no res/navigation* (that type came with aapt2). Each navigation graph becomes
// xml*/navigation__NAME.xml plus <item type="navigation" name="NAME">@xml/navigation__NAME</item>,
// so R.navigation.NAME exists (public.xml can pin it) and getXml() follows the reference.
def copyNavigation = { File res, File outRes, boolean move ->
    def names = new TreeSet<String>()
    res.listFiles()?.findAll { it.isDirectory() && it.name ==~ /navigation(-.+)?/ }?.each { d ->
        File xmlDir = new File(outRes, 'xml' + d.name.substring('navigation'.length()))
        xmlDir.mkdirs()
        d.listFiles().findAll { it.name.endsWith('.xml') }.each { f ->
            String n = f.name[0..-5]
            names << n
            new File(xmlDir, "navigation__${n}.xml").bytes = f.bytes
        }
        if (move) d.deleteDir()
    }
    File aliases = new File(outRes, 'values/zz_aapt1_navigation.xml')
    if (names) {
        aliases.parentFile.mkdirs()
        aliases.setText('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + names.collect {
            "    <item type=\"navigation\" name=\"${it}\">@xml/navigation__${it}</item>\n" }.join('') + '</resources>\n', 'UTF-8')
    }
    return !names.isEmpty()
}

// A few served AARs (material-dialogs 0.9.x, materialprogressbar) were built against the old support
// library: point their class and layout references at the AndroidX classes, as Jetifier does.
def jetifyMap = [
        'android/support/annotation/'             : 'androidx/annotation/',
        'android/support/v4/content/'             : 'androidx/core/content/',
        'android/support/v4/graphics/'            : 'androidx/core/graphics/',
        'android/support/v4/view/'                : 'androidx/core/view/',
        'android/support/v4/util/'                : 'androidx/collection/',
        'android/support/v7/widget/RecyclerView'  : 'androidx/recyclerview/widget/RecyclerView',
        'android/support/v7/widget/GridLayoutManager'  : 'androidx/recyclerview/widget/GridLayoutManager',
        'android/support/v7/widget/LinearLayoutManager': 'androidx/recyclerview/widget/LinearLayoutManager',
        'android/support/v7/widget/'              : 'androidx/appcompat/widget/']
def jetifyName = { String n -> def e = jetifyMap.find { k, v -> n.startsWith(k) }; e ? e.value + n.substring(e.key.length()) : n }
def jetify = { File dir ->
    File jar = new File(dir, 'classes.jar')
    if (!jar.isFile()) return
    boolean found = false
    new ZipFile(jar).withCloseable { z -> z.entries().each { e -> if (!found && e.name.endsWith('.class') && new String(z.getInputStream(e).bytes, 'ISO-8859-1').contains('android/support/')) found = true } }
    if (!found) return
    def remapper = new Remapper() { String map(String n) { jetifyName(n) } }
    File out = new File(dir, 'classes.jetified.jar')
    new ZipFile(jar).withCloseable { z ->
        new java.util.zip.ZipOutputStream(new FileOutputStream(out)).withCloseable { zo ->
            z.entries().each { e ->
                if (e.directory) return
                byte[] b = z.getInputStream(e).bytes
                if (e.name.endsWith('.class')) {
                    ClassWriter w = new ClassWriter(0)
                    new ClassReader(b).accept(new ClassRemapper(w, remapper), 0)
                    b = w.toByteArray()
                }
                zo.putNextEntry(new java.util.zip.ZipEntry(e.name)); zo.write(b); zo.closeEntry()
            }
        }
    }
    jar.delete(); out.renameTo(jar)
    new File(dir, 'res').eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (!f.name.endsWith('.xml')) return
        String t = f.getText('UTF-8')
        if (t.contains('android.support.')) f.setText(t.replaceAll(/android\.support\.[A-Za-z0-9_.]+/) { jetifyName(it.replace('.', '/')).replace('/', '.') }, 'UTF-8')
    }
}

def unpack = { File aar, File dir ->
    File stamp = new File(dir, '.unpacked')
    String stampText = aar.path + '\n' + FIXUP_VERSION
    if (stamp.isFile() && stamp.lastModified() >= aar.lastModified() && stamp.text == stampText) return
    dir.deleteDir()
    dir.mkdirs()
    new ZipFile(aar).withCloseable { zip ->
        zip.entries().each { e ->
            if (e.directory) return
            File out = new File(dir, e.name)
            if (!out.canonicalPath.startsWith(dir.canonicalPath + File.separator)) {
                throw new IllegalStateException("unsafe entry ${e.name} in $aar")
            }
            out.parentFile.mkdirs()
            zip.getInputStream(e).withCloseable { ins -> out.withOutputStream { it << ins } }
        }
    }
    fixupRes(new File(dir, 'res'))
    jetify(dir)
    if (new File(dir, 'res').isDirectory()) copyNavigation(new File(dir, 'res'), new File(dir, 'res'), true)
    if (new File(dir, 'res').isDirectory()) writeIdsFile(new File(dir, 'res'), new File(dir, 'res/values/zz_aapt1_ids.xml'))
    stamp.text = stampText
}

def manifestPackage = { File f ->
    def dbf = DocumentBuilderFactory.newInstance()
    dbf.namespaceAware = false
    dbf.newDocumentBuilder().parse(f).documentElement.getAttribute('package')
}

def libs = []          // AARs with resources that an APK would carry (compile/runtime scope)
def extraArtifacts = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    File aar = a.file
    File dir = new File(aarRoot, "${a.groupId}/${a.artifactId}-${a.version}")
    unpack(aar, dir)
    File classes = new File(dir, 'classes.jar')
    if (!classes.isFile()) {            // an AAR without code: an empty jar keeps the class path valid
        new java.util.jar.JarOutputStream(new FileOutputStream(classes)).close()
    }
    File pom = new File(aar.parentFile, aar.name.replaceAll(/\.aar$/, '.pom'))
    a.file = classes
    a.artifactHandler = jarHandler
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each { j ->
        def x = new DefaultArtifact(a.groupId, a.artifactId + '__' + j.name.replaceAll(/\.jar$/, ''),
                a.version, a.scope, 'jar', null, jarHandler)
        x.file = j
        extraArtifacts << x
    }
    File res = new File(dir, 'res')
    // An AAR with no res of its own may still name app resources in its R.txt (Bugly's app_name):
    // it gets its R class from the app's table all the same.
    boolean hasRes = res.isDirectory() && res.list().length > 0
    if (a.scope in ['compile', 'runtime'] && (hasRes || new File(dir, 'R.txt').length() > 0)) {
        def deps = [] as Set
        if (pom.isFile()) {       // direct dependencies, to order overlays (a library overrides its dependencies)
            (pom.text.replaceAll(/(?s)<dependencyManagement>.*?<\/dependencyManagement>/, '')
                =~ /(?s)<dependency>.*?<groupId>(.*?)<\/groupId>.*?<artifactId>(.*?)<\/artifactId>/).each { m ->
                deps << "${m[1].trim()}:${m[2].trim()}".toString()
            }
        }
        libs << [key: "${a.groupId}:${a.artifactId}".toString(), pkg: manifestPackage(new File(dir, 'AndroidManifest.xml')),
                 res: res, hasRes: hasRes, rTxt: new File(dir, 'R.txt'), deps: deps]
    }
}
if (extraArtifacts) {
    // Later mojos re-filter the resolved set by their own scope, so add to that set (this mojo
    // resolves test scope, i.e. every artifact), not just to the current filtered view.
    def all = new LinkedHashSet(project.artifacts)
    all.addAll(extraArtifacts)
    project.resolvedArtifacts = all
}

// aapt v1: with several -S, the first directory wins. Order: app, then each library before the
// libraries it depends on (Maven's resolution order breaks ties).
def ordered = []
def visiting = [] as Set
def dependents = { lib -> libs.findAll { it.deps.contains(lib.key) } }
def place
place = { lib ->
    if (ordered.contains(lib) || visiting.contains(lib.key)) return
    visiting << lib.key
    dependents(lib).each { place(it) }
    ordered << lib
}
libs.each { place(it) }

// ---- 2. framework attributes newer than framework-res.apk -----------------------------------
// Debian's framework-res.apk is Android 10 (API 29); AndroidX declares newer ones (core 1.9's
// ColorStateListItem uses android:lStar, API 31). aapt v1 cannot read the API 35 resources.arsc
// inside android-all, so build a small extra package "android" (id 0x01, aapt -x) declaring every
// public attr of android-all's android.R.attr that framework-res.apk lacks, at its real id, and
// pass it as a second -I. Only ids matter: at run time Robolectric uses the real framework.
File fwExt = new File(aaptOut, 'framework-ext/framework-ext.apk')
def androidAll = project.artifacts.find { it.groupId == 'org.robolectric' && it.artifactId == 'android-all' }
if (androidAll == null) throw new IllegalStateException('org.robolectric:android-all must be a dependency (scope provided)')
File fwExtKey = new File(fwExt.parentFile, 'key.txt')
String key = [androidAll.file.path, frameworkRes, new File(frameworkRes).lastModified(), aapt].join('\n')
if (!fwExt.isFile() || !fwExtKey.isFile() || fwExtKey.text != key) {
    def dump = new ProcessBuilder(aapt, 'dump', 'resources', frameworkRes).redirectErrorStream(true).start()
    def known = new HashSet<String>()
    dump.inputStream.eachLine { l -> def m = (l =~ /spec resource 0x[0-9a-f]{8} android:attr\/(\S+):/); if (m.find()) known << m.group(1) }
    if (dump.waitFor() != 0 || known.isEmpty()) throw new IllegalStateException("aapt dump resources $frameworkRes failed")
    def missing = new TreeMap<String, Integer>()
    new URLClassLoader([androidAll.file.toURI().toURL()] as URL[], (ClassLoader) null).withCloseable { cl ->
        Class.forName('android.R$attr', false, cl).fields.each { f ->
            if (f.type == int.class && java.lang.reflect.Modifier.isStatic(f.modifiers) && !known.contains(f.name)) {
                int id = f.getInt(null)
                if ((id >>> 16) == 0x0101) missing[f.name] = id   // a few API 34+ attrs live in other type ids (0x01b7....): aapt v1 allows one per type
            }
        }
    }
    File extDir = fwExt.parentFile
    extDir.deleteDir()
    new File(extDir, 'res/values').mkdirs()
    new File(extDir, 'AndroidManifest.xml').text = '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n'
    new File(extDir, 'res/values/attrs.xml').text = '<resources>\n' + missing.collect { n, id ->
        "  <attr name=\"${n}\"/>\n  <public type=\"attr\" name=\"${n}\" id=\"0x${Integer.toHexString(id)}\"/>\n" }.join('') + '</resources>\n'
    def p = new ProcessBuilder(aapt, 'package', '-f', '-x', '-M', new File(extDir, 'AndroidManifest.xml').path,
            '-S', new File(extDir, 'res').path, '-F', fwExt.path).redirectErrorStream(true).start()
    String out = p.inputStream.text
    if (p.waitFor() != 0) throw new IllegalStateException("aapt could not build ${fwExt}:\n$out")
    fwExtKey.text = key
    log.info("aapt: framework-ext.apk declares ${missing.size()} attrs newer than framework-res.apk")
}

// ---- 3. aapt -------------------------------------------------------------------------------
// The manifest that aapt compiles and Robolectric reads (Robolectric takes minSdk/targetSdk from
// this text file, not from the APK, and defaults both to 24). A source manifest without <uses-sdk>
// (Gradle-style) gets one from android.minSdkVersion / android.targetSdkVersion.
File linkManifest = new File(aaptOut, 'AndroidManifest.xml')
String manifestText = manifest.getText('UTF-8')
String minSdk = prop('android.minSdkVersion', null), targetSdk = prop('android.targetSdkVersion', null)
if (!(manifestText =~ /<uses-sdk\b/) && (minSdk || targetSdk)) {
    String usesSdk = '<uses-sdk' + (minSdk ? " android:minSdkVersion=\"${minSdk}\"" : '') +
            (targetSdk ? " android:targetSdkVersion=\"${targetSdk}\"" : '') + ' />'
    manifestText = manifestText.replaceFirst(/(<manifest\b[^>]*>)/) { all, open -> open + '\n    ' + usesSdk }
}
aaptOut.mkdirs()
if (!linkManifest.isFile() || linkManifest.getText('UTF-8') != manifestText) linkManifest.setText(manifestText, 'UTF-8')

// App R.java comes from aapt (-J, final constants, public.xml honoured). Each library gets a small
// R class holding only the symbols of its own R.txt, with the values of the app's table (as AGP
// does); only a library without R.txt gets aapt's full R through --extra-packages.
List<String> cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
                    '--max-res-version', prop('android.maxResVersion', '29'),
                    '-M', linkManifest.path, '-I', frameworkRes, '-I', fwExt.path,
                    '-J', genSrc.path, '-F', apk.path, '--output-text-symbols', aaptOut.path]
// Second -S after the app's res: generated values (ids declared ahead, navigation aliases).
File appGenRes = new File(aaptOut, 'app-gen-res')
if (appRes.isDirectory()) {
    appGenRes.deleteDir()          // rebuilt from src/main/res on every run (cheap)
    writeIdsFile(appRes, new File(appGenRes, 'values/ids.xml'))
    if (copyNavigation(appRes, appGenRes, false)) {
        // aapt's default ignore list, plus the navigation dirs (copied into app-gen-res as xml)
        cmd += ['--ignore-assets', '!.svn:!.git:!.ds_store:!*.scc:.*:<dir>_*:!CVS:!thumbs.db:!picasa.ini:!*~:!<dir>navigation*']
    }
    cmd += ['-S', appRes.path, '-S', appGenRes.path]
}
ordered.findAll { it.hasRes }.each { cmd += ['-S', it.res.path] }
if (appAssets.isDirectory()) cmd += ['-A', appAssets.path]
def rTxtLibs = ordered.findAll { it.pkg && it.pkg != appPackage && it.rTxt.isFile() }
def extraPackages = (ordered.findAll { it.pkg && it.pkg != appPackage && !it.rTxt.isFile() }*.pkg).unique() - rTxtLibs*.pkg
if (extraPackages) cmd += ['--extra-packages', extraPackages.join(':')]
String extra = prop('android.aapt.extraArgs', '')
if (extra.trim()) cmd += extra.trim().split(/\s+/).toList()

// Skip aapt when nothing changed since its last run (same command line, no newer input file).
File cmdFile = new File(aaptOut, 'command.txt')
long newestInput = Math.max(linkManifest.lastModified(), fwExt.lastModified())
ordered.each { newestInput = Math.max(newestInput, new File(it.res.parentFile, '.unpacked').lastModified()) }
[appRes, appAssets].findAll { it.isDirectory() }.each { d ->
    newestInput = Math.max(newestInput, d.lastModified())
    d.eachFileRecurse { f -> newestInput = Math.max(newestInput, f.lastModified()) }
}
boolean upToDate = apk.isFile() && cmdFile.isFile() && cmdFile.text == cmd.join('\n') &&
        apk.lastModified() >= newestInput && new File(genSrc, appPackage.replace('.', '/') + '/R.java').isFile()
if (upToDate) {
    log.info("aapt: resources up to date (${ordered.size()} library res dirs)")
} else {
    genSrc.deleteDir()
    genSrc.mkdirs()
    aaptOut.mkdirs()
    apk.delete()
    cmdFile.delete()
    log.info("aapt: linking app res + ${ordered.size()} library res dirs")
    log.debug(cmd.join(' '))
    def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
    def output = proc.inputStream.text
    int rc = proc.waitFor()
    output.readLines().findAll { it.trim() }.each { rc == 0 ? log.debug(it) : log.error(it) }
    if (rc != 0) throw new IllegalStateException("aapt failed with exit code $rc: ${cmd.join(' ')}")

    // R.txt lines: "int TYPE NAME VALUE" or "int[] styleable NAME { v, ... }"
    def table = [:]
    new File(aaptOut, 'R.txt').eachLine { l ->
        def m = (l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/)
        if (m.matches()) table[m.group(2) + ' ' + m.group(3)] = m.group(4)
    }
    int missingSymbols = 0
    rTxtLibs.groupBy { it.pkg }.each { pkg, group ->
        def byType = new TreeMap<String, TreeMap<String, String>>()
        group.each { lib ->
            lib.rTxt.eachLine { l ->
                def m = (l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/)
                if (!m.matches()) return
                String v = table[m.group(2) + ' ' + m.group(3)]
                if (v == null) { missingSymbols++; v = m.group(1) == 'int' ? '0' : '{ }' }  // e.g. only in a skipped -v30+ dir
                byType.computeIfAbsent(m.group(2)) { new TreeMap<String, String>() }[m.group(3)] = m.group(1) + ' ' + m.group(3) + ' = ' + v
            }
        }
        File out = new File(genSrc, pkg.replace('.', '/') + '/R.java')
        out.parentFile.mkdirs()
        out.withWriter('UTF-8') { w ->
            w << "/* Generated by src/build/android.groovy from the library's R.txt and the app's resource table. */\n"
            w << "package ${pkg};\n\npublic final class R {\n    private R() {}\n"
            byType.each { type, fields ->
                w << "    public static final class ${type} {\n        private ${type}() {}\n"
                fields.each { n, decl -> w << "        public static final ${decl};\n" }
                w << "    }\n"
            }
            w << "}\n"
        }
    }
    if (missingSymbols) log.info("aapt: ${missingSymbols} library R.txt symbols are not in the linked table (set to 0)")
    cmdFile.text = cmd.join('\n')
}
project.addCompileSourceRoot(genSrc.path)
// stubs/: the stand-ins for what no registry serves, a source folder of the app
File stubs = new File(basedir, 'stubs')
if (stubs.isDirectory()) project.addCompileSourceRoot(stubs.path)

// ---- 4. Robolectric's build-system properties -----------------------------------------------
File cfg = new File(genTestRes, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def cfgText = """# Written by src/build/android.groovy; read by Robolectric's DefaultManifestFactory.
android_merged_manifest=${linkManifest.absolutePath}
android_resource_apk=${apk.absolutePath}
android_custom_package=${appPackage}
"""
if (!cfg.isFile() || cfg.text != cfgText) cfg.text = cfgText
def testRes = new Resource()
testRes.directory = genTestRes.path
project.addTestResource(testRes)
