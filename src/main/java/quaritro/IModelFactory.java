/*
 * Contract for building a simulation model bound to a given dispatcher.
 */
package quaritro;

import process.Dispatcher;

public interface IModelFactory {
    public Object createModel(Dispatcher dispatcher);
}
