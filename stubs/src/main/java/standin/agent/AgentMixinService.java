// Stand-in for the mod loader's mixin service: tells sponge-mixin where classes and configs
// come from (the system class loader), that the side is CLIENT, and keeps its transformer factory.
package standin.agent;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.mixin.MixinEnvironment.CompatibilityLevel;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.IMixinService;
import org.spongepowered.asm.service.IMixinServiceBootstrap;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.util.ReEntranceLock;

public class AgentMixinService implements IMixinService, IClassProvider, IClassBytecodeProvider, IClassTracker {
    private static final Set<String> LOADED = ConcurrentHashMap.newKeySet();
    private static IMixinTransformerFactory factory;
    private final ReEntranceLock lock = new ReEntranceLock(1);
    private final IContainerHandle container = new ContainerHandleVirtual("standin");

    /** Named by the mixin.bootstrapService property so Mixin does not look for launchers of its own. */
    public static class Bootstrap implements IMixinServiceBootstrap {
        @Override public String getName() { return "StandIn"; }
        @Override public String getServiceClassName() { return AgentMixinService.class.getName(); }
        @Override public void bootstrap() { }
    }

    static IMixinTransformerFactory factory() {
        if (factory == null) {
            throw new IllegalStateException("Mixin offered no transformer factory");
        }
        return factory;
    }

    static void loaded(String name) {
        LOADED.add(name);
    }

    @Override public String getName() { return "StandIn"; }
    @Override public boolean isValid() { return true; }
    @Override public void prepare() { }
    @Override public Phase getInitialPhase() { return Phase.PREINIT; }
    @Override public void init() { }
    @Override public void beginPhase() { }
    @Override public void checkEnv(Object bootSource) { }
    @Override public ReEntranceLock getReEntranceLock() { return lock; }
    @Override public IClassProvider getClassProvider() { return this; }
    @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
    @Override public ITransformerProvider getTransformerProvider() { return null; }
    @Override public IClassTracker getClassTracker() { return this; }
    @Override public IMixinAuditTrail getAuditTrail() { return null; }
    @Override public Collection<String> getPlatformAgents() { return List.of(); }
    @Override public IContainerHandle getPrimaryContainer() { return container; }
    /**
     * No containers are offered here. A mod loader hands Mixin each mod jar so that it can find
     * configs through the jar's manifest, but here configs arrive only through the mod's
     * MixinConnector.
     */
    @Override public Collection<IContainerHandle> getMixinContainers() { return List.of(); }
    /**
     * The side is always CLIENT here, where a mod loader reports the side it was launched as, so a
     * config's server-only mixins are never applied.
     */
    @Override public String getSideName() { return "CLIENT"; }
    @Override public CompatibilityLevel getMinCompatibilityLevel() { return CompatibilityLevel.JAVA_8; }
    @Override public CompatibilityLevel getMaxCompatibilityLevel() { return CompatibilityLevel.JAVA_25; }
    @Override public ILogger getLogger(String name) { return new AgentLogger(name); }

    @Override
    public void offer(IMixinInternal internal) {
        if (internal instanceof IMixinTransformerFactory f) {
            factory = f;
        }
    }

    @Override
    public InputStream getResourceAsStream(String name) {
        return ClassLoader.getSystemResourceAsStream(name);
    }

    // IClassProvider
    @Override public URL[] getClassPath() { return new URL[0]; }

    @Override
    public Class<?> findClass(String name) throws ClassNotFoundException {
        return Class.forName(name, true, ClassLoader.getSystemClassLoader());
    }

    @Override
    public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
        return Class.forName(name, initialize, ClassLoader.getSystemClassLoader());
    }

    @Override
    public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
        return findClass(name, initialize);
    }

    // IClassBytecodeProvider
    @Override
    public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
        return getClassNode(name, true, 0);
    }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
        return getClassNode(name, runTransformers, 0);
    }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags)
            throws ClassNotFoundException, IOException {
        String path = name.replace('.', '/') + ".class";
        // runTransformers is ignored: the raw bytes are read from the system class path, where a
        // mod loader runs its own transformers first when the flag is true.
        try (InputStream in = ClassLoader.getSystemResourceAsStream(path)) {
            if (in == null) {
                throw new ClassNotFoundException(name);
            }
            ClassNode node = new ClassNode();
            new ClassReader(in.readAllBytes()).accept(node, readerFlags);
            return node;
        }
    }

    // IClassTracker: a mixin whose target already went through the agent is reported, not skipped silently.
    @Override public void registerInvalidClass(String name) { }
    @Override public boolean isClassLoaded(String name) { return LOADED.contains(name.replace('/', '.')); }
    @Override public String getClassRestrictions(String name) { return ""; }
}
