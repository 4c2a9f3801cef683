// Stand-in for NeoForge's mod loading: finds the mod on the class path, builds its @Mod class with the mod bus,
// registers its @EventBusSubscriber classes and posts the registration and setup events in NeoForge's order.
package standin.host;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    private static ModLoader loaded;
    public final String modId;
    public final IEventBus modBus = BusBuilder.builder().build();
    public Object mod;

    private ModLoader(String modId) { this.modId = modId; }

    /** Loads the mod found on the class path, once per JVM (the registries are global). */
    public static synchronized ModLoader load() {
        if (loaded == null) {
            try {
                loaded = scanAndLoad();
            } catch (Exception e) {
                throw new IllegalStateException("Mod loading failed", e);
            }
        }
        return loaded;
    }

    private static ModLoader scanAndLoad() throws Exception {
        URL toml = ClassLoader.getSystemResource("META-INF/neoforge.mods.toml");
        if (toml == null) throw new IllegalStateException("No mod on the class path (META-INF/neoforge.mods.toml)");
        String text = new String(toml.openStream().readAllBytes());
        // Only the first modId in the toml is read, while NeoForge loads every [[mods]] entry in
        // it.
        java.util.regex.Matcher id = java.util.regex.Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(text);
        if (!id.find()) throw new IllegalStateException("No modId in " + toml);
        String modId = id.group(1);
        ModLoader loader = new ModLoader(modId);
        String modClass = null;
        for (ScannedClass c : scan(toml)) {
            // If several classes carry @Mod, only the last one by class name is kept and
            // constructed, while NeoForge constructs one per mod.
            if (c.modAnnotation) modClass = c.name;
            // The sides listed on @EventBusSubscriber are ignored here, so every subscriber class
            // is registered, including client-only ones.
            if (c.subscriber) loader.registerSubscriber(Class.forName(c.name, true, ClassLoader.getSystemClassLoader()));
        }
        if (modClass == null) throw new IllegalStateException("No @Mod class in " + toml);
        Class<?> main = Class.forName(modClass, true, ClassLoader.getSystemClassLoader());
        loader.mod = construct(main, loader.modBus, new ModContainer(modId, loader.modBus));
        loader.postLifecycle();
        return loader;
    }

    private static Object construct(Class<?> main, IEventBus bus, ModContainer container) throws Exception {
        for (Constructor<?> c : main.getConstructors()) {
            Class<?>[] p = c.getParameterTypes();
            Object[] args = new Object[p.length];
            // Constructor parameters other than IEventBus and ModContainer receive null here,
            // while NeoForge rejects argument types it does not support.
            for (int i = 0; i < p.length; i++) args[i] = p[i] == IEventBus.class ? bus : p[i] == ModContainer.class ? container : null;
            return c.newInstance(args);
        }
        throw new IllegalStateException("No public constructor on " + main);
    }

    /** Each static @SubscribeEvent method goes to the mod bus for mod-bus events, else to the game bus. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void registerSubscriber(Class<?> type) {
        for (Method m : type.getDeclaredMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            if (sub == null || !Modifier.isStatic(m.getModifiers())) continue;
            Class eventType = m.getParameterTypes()[0];
            IEventBus bus = IModBusEvent.class.isAssignableFrom(eventType) ? modBus : NeoForge.EVENT_BUS;
            m.setAccessible(true);
            bus.addListener(sub.priority(), sub.receiveCanceled(), eventType, event -> invoke(m, event));
        }
    }

    private static void invoke(Method m, Object event) {
        try {
            m.invoke(null, event);
        } catch (ReflectiveOperationException e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            if (cause instanceof RuntimeException re) throw re;
            if (cause instanceof Error err) throw err;
            throw new IllegalStateException(cause);
        }
    }

    /**
     * RegisterEvent is posted for only these four registries, while NeoForge posts it once for
     * every registry.
     */
    private void postLifecycle() {
        modBus.post(new RegisterEvent(BuiltInRegistries.BLOCK));
        modBus.post(new RegisterEvent(BuiltInRegistries.ITEM));
        modBus.post(new RegisterEvent(BuiltInRegistries.BLOCK_ENTITY_TYPE));
        modBus.post(new RegisterEvent(BuiltInRegistries.MENU));
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        ClientSetup.post(modBus);
        FMLClientSetupEvent clientSetup = new FMLClientSetupEvent();
        modBus.post(clientSetup);
        clientSetup.runEnqueuedWork();
    }

    private record ScannedClass(String name, boolean modAnnotation, boolean subscriber) {}

    /** Reads the annotations of every class beside the mod's toml without loading the classes. */
    private static List<ScannedClass> scan(URL toml) throws Exception {
        List<ScannedClass> result = new ArrayList<>();
        withPath(toml, path -> collect(path.getParent().getParent(), result));
        Collections.sort(result, (a, b) -> a.name.compareTo(b.name));
        return result;
    }

    interface PathUser {
        void use(Path path) throws Exception;
    }

    /** Gives the class-path resource at url to user as a Path; one in a jar is read through the jar's file system. */
    static void withPath(URL url, PathUser user) throws Exception {
        URI uri = url.toURI();
        if (!uri.getScheme().equals("jar")) user.use(Path.of(uri));
        else try (FileSystem fs = FileSystems.newFileSystem(uri, Map.of())) { user.use(Path.of(uri)); }
    }

    private static void collect(Path root, List<ScannedClass> out) throws IOException {
        try (Stream<Path> files = Files.walk(root)) {
            for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                try (InputStream in = Files.newInputStream(p)) {
                    boolean[] flags = new boolean[2];
                    ClassReader reader = new ClassReader(in);
                    reader.accept(new ClassVisitor(Opcodes.ASM9) {
                        @Override public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
                            if (desc.equals("Lnet/neoforged/fml/common/Mod;")) flags[0] = true;
                            if (desc.equals("Lnet/neoforged/fml/common/EventBusSubscriber;")) flags[1] = true;
                            return null;
                        }
                    }, ClassReader.SKIP_CODE);
                    out.add(new ScannedClass(reader.getClassName().replace('/', '.'), flags[0], flags[1]));
                }
            }
        }
    }
}
