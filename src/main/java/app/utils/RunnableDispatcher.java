package app.utils;

/**
 * Interface used for dispatching a runnable
 */
public interface RunnableDispatcher {
	
	/**
	 * Dispatch the runnable
	 * @param r the runnable to be executed
	 */
	public void post(Runnable r);
}
