// Stand-in game launcher: loads the mod jar into the stand-in game, prints what was loaded, then reads chat lines
// (commands start with '/') from standard input and prints the messages the player receives.
package standin.host;

import java.nio.file.Path;

import standin.agent.MixinAgent;

public final class Launcher {
    private Launcher() {}

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: java -javaagent:stubs.jar -jar stubs.jar <mod jar> [game directory]");
            System.exit(2);
        }
        MixinAgent.addJar(Path.of(args[0]));
        MixinAgent.connect();
        Session.run(Path.of(args.length > 1 ? args[1] : "run"));
    }
}
