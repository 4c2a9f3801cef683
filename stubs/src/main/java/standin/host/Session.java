// Stand-in launcher session: the summary of the loaded mod, then the chat loop.
package standin.host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.renderer.blockentity.HangingSignRenderer;
import net.minecraft.client.renderer.blockentity.SignRenderer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

final class Session {
    private Session() {}

    static void run(Path gameDir) throws Exception {
        Game game = Game.start(gameDir);
        for (String line : summary(game)) System.out.println(line);
        System.out.println("Type chat lines; commands start with '/'. End of input quits.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            if (line.isBlank()) continue;
            System.out.println("> " + line);
            game.chat(line.strip());
            for (String message : game.takeMessages()) System.out.println(message);
        }
        // The world is saved only once, when input ends, while the game also autosaves at regular
        // intervals.
        game.save();
    }

    static List<String> summary(Game game) {
        String ns = game.loader.modId;
        return List.of(
                "Loaded mod " + ns + " (" + game.loader.mod.getClass().getName() + ")",
                "Mixins applied: " + mixinHandlers(AbstractContainerMenu.class) + mixinHandlers(SignRenderer.class)
                        + mixinHandlers(HangingSignRenderer.class),
                "Blocks: " + count(BuiltInRegistries.BLOCK, ns),
                "Items: " + count(BuiltInRegistries.ITEM, ns),
                "Block entity types: " + count(BuiltInRegistries.BLOCK_ENTITY_TYPE, ns),
                "Menu types: " + count(BuiltInRegistries.MENU, ns),
                "Payloads: " + PayloadRegistrar.TO_SERVER.keySet(),
                "Block entity renderers: " + ClientSetup.rendererCount(),
                "Blocks with colour handlers: " + ClientSetup.colorHandlerCount(),
                "Commands: " + game.server.getCommands().getDispatcher().getRoot().getChildren().stream().map(c -> "/" + c.getName()).toList());
    }

    private static long count(Registry<?> registry, String ns) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals(ns)).count();
    }

    /** The mod's mixin handler methods merged into a class. */
    static List<String> mixinHandlers(Class<?> target) {
        return java.util.Arrays.stream(target.getDeclaredMethods()).map(Method::getName).filter(n -> n.contains("prismcraft$")).toList();
    }

}
