// Puts the classes of every AAR dependency on the class path (Maven leaves them off):
// main AARs into target/classes, test-scoped ones into target/test-classes, and copies
// the main AARs' res/ and manifest to target/aar-res/<group>_<artifact>/ for aapt.
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream

def target = new File(project.build.directory)
def resDirs = []
def packages = []

def extractJar = { InputStream input, File outDir ->
    def zin = new ZipInputStream(input)
    def e
    while ((e = zin.nextEntry) != null) {
        if (e.directory || e.name.startsWith('META-INF/')) continue
        def out = new File(outDir, e.name)
        if (!out.canonicalPath.startsWith(outDir.canonicalPath + File.separator)) throw new IllegalStateException("bad entry " + e.name)
        out.parentFile.mkdirs()
        out.withOutputStream { os -> os << zin }
    }
}

project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def test = a.scope == 'test'
    def outDir = new File(target, test ? 'test-classes' : 'classes')
    outDir.mkdirs()
    def name = "${a.groupId}_${a.artifactId}".toString()
    def resOut = new File(target, "aar-res/" + name)
    def marker = new File(target, "aar-markers/" + name + (test ? '.test' : '.main'))
    def zip = new ZipFile(a.file)
    try {
        if (!marker.exists() || marker.text != a.version || !new File(outDir, '.aar-' + name).exists()) {
            zip.entries().each { e ->
                if (e.name == 'classes.jar' || (e.name.startsWith('libs/') && e.name.endsWith('.jar'))) {
                    zip.getInputStream(e).withStream { extractJar(it, outDir) }
                }
            }
            new File(outDir, '.aar-' + name).text = ''
        }
        if (!test) {
            zip.entries().each { e ->
                if (e.directory) return
                if (e.name.startsWith('res/') || e.name == 'AndroidManifest.xml') {
                    def out = new File(resOut, e.name)
                    if (!out.canonicalPath.startsWith(resOut.canonicalPath + File.separator)) throw new IllegalStateException("bad entry " + e.name)
                    out.parentFile.mkdirs()
                    zip.getInputStream(e).withStream { is -> out.withOutputStream { os -> os << is } }
                }
            }
            def manifest = new File(resOut, 'AndroidManifest.xml')
            if (manifest.exists()) { def m = manifest.text =~ /package="([^"]+)"/; if (m.find()) packages << m.group(1) }
            def res = new File(resOut, 'res')
            if (res.exists() && res.list().length > 0) resDirs << res.absolutePath
        }
        marker.parentFile.mkdirs()
        marker.text = a.version
    } finally {
        zip.close()
    }
}
project.properties.setProperty('aar.res.dirs', resDirs.join(File.pathSeparator))
project.properties.setProperty('aar.packages', packages.findAll { it }.unique().join(':'))
