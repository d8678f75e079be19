/*
 * Contract for a combinable parameter that builds a Channel from Options, runs suspend operations,
 * and rebinds to new Options.
 */
package unnamed;

public interface ChannelFactoryParam {
    ChannelFactoryParam combine(ChannelFactoryParam other);

    Channel create(Options options);

    Object run(SuspendFunction2 operation, Object initial);

    ChannelFactoryParam withContext(Options options);
}
