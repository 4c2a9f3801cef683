// Stand-in for the mod loader's mixin bootstrap: a java agent that starts sponge-mixin
// in a plain JVM, calls the mod's MixinConnector and applies mixins as classes load.
package standin.agent;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.security.ProtectionDomain;
import java.util.jar.JarFile;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.connect.IMixinConnector;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent implements ClassFileTransformer {
    /**
     * The connector class is fixed here, or set by the standin.mixin.connector property, where a
     * mod loader reads it from the mod jar's manifest.
     */
    private static final String CONNECTOR = "net.renvazo.prismcraft.mixin.MixinConnector";
    private static final String[] SKIPPED = {"org/spongepowered/", "org/objectweb/asm/", "com/google/",
        "java/", "javax/", "jdk/", "sun/", "com/sun/", "standin/agent/"};

    private static Instrumentation instrumentation;
    private static IMixinTransformer transformer;
    private static boolean connected;

    public static void premain(String args, Instrumentation inst) {
        System.setProperty("mixin.service", AgentMixinService.class.getName());
        System.setProperty("mixin.bootstrapService", AgentMixinService.Bootstrap.class.getName());
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        if (System.getProperty("mixin.debug.countInjections") == null) {
            System.setProperty("mixin.debug.countInjections", "true"); // an @Inject that finds nothing fails
        }
        try {
            MixinBootstrap.init();
            transformer = AgentMixinService.factory().createTransformer();
        } catch (Throwable t) {
            fail("could not start Mixin", t);
        }
        instrumentation = inst;
        inst.addTransformer(new MixinAgent());
        if (ClassLoader.getSystemResource(connectorName().replace('.', '/') + ".class") != null) {
            connect();
        }
    }

    /** Adds a jar (the mod) to the system class path, where Mixin reads class bytes and configs. */
    public static void addJar(Path jar) throws java.io.IOException {
        if (instrumentation == null) {
            throw new IllegalStateException("start the JVM with -javaagent:<stubs jar>");
        }
        instrumentation.appendToSystemClassLoaderSearch(new JarFile(jar.toFile()));
    }

    /** Calls the mod's mixin connector, then moves Mixin to its DEFAULT phase so configs apply. */
    public static synchronized void connect() {
        if (connected) {
            return;
        }
        if (transformer == null) {
            throw new IllegalStateException("start the JVM with -javaagent:<stubs jar>");
        }
        connected = true;
        String name = connectorName();
        try {
            Class<?> type = Class.forName(name, true, ClassLoader.getSystemClassLoader());
            ((IMixinConnector) type.getDeclaredConstructor().newInstance()).connect();
            System.out.println("[mixin] connected " + name);
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            // A mod loader moves Mixin through its phases on its own. Here DEFAULT is reached only
            // inside connect, so mixins for that phase reach only classes that load after it.
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        } catch (Throwable t) {
            fail("could not connect " + name, t);
        }
    }

    private static String connectorName() {
        return System.getProperty("standin.mixin.connector", CONNECTOR);
    }

    @Override
    public byte[] transform(ClassLoader loader, String className, Class<?> redefined,
            ProtectionDomain domain, byte[] bytes) {
        if (className == null || redefined != null) {
            return null;
        }
        for (String prefix : SKIPPED) {
            if (className.startsWith(prefix)) {
                return null;
            }
        }
        String name = className.replace('/', '.');
        try {
            byte[] result = transformer.transformClassBytes(name, name, bytes);
            AgentMixinService.loaded(name);
            return result == bytes ? null : result;
        } catch (Throwable t) {
            fail("failed to apply mixins to " + name, t);
            return null;
        }
    }

    static void fail(String message, Throwable t) {
        System.out.println("[mixin] FATAL: " + message);
        t.printStackTrace(System.out);
        System.out.flush();
        System.err.flush();
        Runtime.getRuntime().halt(1);
    }
}
