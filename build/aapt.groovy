// Packages res/ and assets/ (with the AARs' resources) into target/app.ap_ with Debian's aapt,
// every resource pinned to the number the given R.java holds; library resources go above them.
// aapt's own R.java for the app is moved aside (the given one is compiled); the library R
// classes stay in target/aapt-r, a source root. Fails when any number disagrees with R.java.
def base = project.basedir
def target = new File(project.build.directory)
def appPkg = project.properties.getProperty('app.r.package')
def framework = '/usr/share/android-framework-res/framework-res.apk'
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def res = new File(base, 'src/main/res')
def assets = new File(base, 'src/main/assets')
def givenR = new File(base, 'src/main/java/' + appPkg.replace('.', '/') + '/R.java')
def aarRes = (project.properties.getProperty('aar.res.dirs') ?: '').split(File.pathSeparator).findAll { it }
def aarPkgs = project.properties.getProperty('aar.packages') ?: ''

def run = { List cmd ->
    def p = new ProcessBuilder(cmd*.toString()).redirectErrorStream(true).start()
    def out = p.inputStream.text
    if (p.waitFor() != 0) throw new IllegalStateException("failed: ${cmd.join(' ')}\n${out}")
    out
}
// "type" -> ["name" -> number] for a R.java file (int fields only)
def readR = { File f ->
    def map = [:]
    def type = null
    f.eachLine { line ->
        def c = line =~ /static final class (\w+)/
        if (c.find()) { type = c.group(1); map[type] = map[type] ?: [:]; return }
        def m = line =~ /static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+)\s*;/
        if (type && type != 'styleable' && m.find()) map[type][m.group(1)] = Long.decode(m.group(2)) as int
    }
    map
}
def given = readR(givenR)
def sources = [res] + aarRes.collect { new File(it) }
def sourceArgs = sources.findAll { it.exists() }.collectMany { ['-S', it.absolutePath] }

// pass 1: learn every resource's real name
def pass1 = new File(target, 'aapt-pass1/pass1.ap_')
pass1.parentFile.mkdirs()
run(['aapt', 'package', '-f', '--auto-add-overlay', '-M', manifest, *sourceArgs, '-I', framework, '-F', pass1])
def found = [] as LinkedHashSet
run(['aapt', 'dump', 'resources', pass1]).eachLine { line ->
    def m = line =~ /spec resource 0x[0-9a-f]+ [^:]+:(\w+)\/(\S+?):/
    if (m.find()) found << [m.group(1), m.group(2)]
}

// pins: given numbers for the given names, numbers above R.java's for the rest
def typeIds = [:]
given.each { t, names -> if (names) typeIds[t] = (names.values().iterator().next() >> 16) & 0xff }
def nextType = (typeIds.values().max() ?: 0) + 1
def nextEntry = [:]
given.each { t, names -> nextEntry[t] = names ? (names.values().collect { it & 0xffff }.max() + 1) : 0 }
def pins = new StringBuilder('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
found.each { type, name ->
    def rName = name.replaceAll(/[.\-]/, '_')
    def number = given[type]?.get(rName)
    if (number == null) {
        if (!typeIds.containsKey(type)) { typeIds[type] = nextType++; nextEntry[type] = 0 }
        number = 0x7f000000 | (typeIds[type] << 16) | nextEntry[type]
        nextEntry[type] = nextEntry[type] + 1
    }
    if (type == 'id') pins << "  <item type=\"id\" name=\"${name}\"/>\n"
    pins << "  <public type=\"${type}\" name=\"${name}\" id=\"0x${Integer.toHexString(number)}\"/>\n"
}
pins << '</resources>\n'
def pinsRes = new File(target, 'aapt-pins/res/values')
pinsRes.mkdirs()
new File(pinsRes, 'public.xml').text = pins.toString()

// pass 2: the real package and R classes
def rOut = new File(target, 'aapt-r')
rOut.deleteDir()
rOut.mkdirs()
def extra = aarPkgs ? ['--extra-packages', aarPkgs] : []
def assetArgs = assets.exists() ? ['-A', assets] : []
run(['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, *sourceArgs.take(2), '-S', pinsRes.parentFile,
     *sourceArgs.drop(2), '--custom-package', appPkg, *extra, *assetArgs, '-I', framework, '-J', rOut, '-F', new File(target, 'app.ap_')])
def appR = new File(rOut, appPkg.replace('.', '/') + '/R.java')
if (!appR.exists()) throw new IllegalStateException('aapt wrote no R.java for ' + appPkg)
def aside = new File(target, 'aapt-app-r/R.java')
aside.parentFile.mkdirs()
aside.text = appR.text
appR.delete()

// every name both know has one number; no new resource sits on a number R.java gives another name
def made = readR(aside)
def byNumber = [:]
given.each { t, names -> names.each { n, v -> byNumber[v] = t + '/' + n } }
def errors = []
made.each { t, names ->
    names.each { n, v ->
        def want = given[t]?.get(n)
        if (want != null && want != v) errors << "${t}/${n}: R.java 0x${Integer.toHexString(want)}, aapt 0x${Integer.toHexString(v)}"
        if (want == null && byNumber[v]) errors << "${t}/${n} took 0x${Integer.toHexString(v)} of ${byNumber[v]}"
    }
}
if (errors) throw new IllegalStateException('resources disagree with R.java:\n' + errors.join('\n'))
