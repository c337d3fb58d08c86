package unnamed;

final class MessageLoadErrorTask implements Runnable {
	private Exception e;
	private MessageLoadTask the_outer;

	MessageLoadErrorTask(MessageLoadTask messageLoadTask, Exception e) {
		the_outer = messageLoadTask;
		this.e = e;
	}

	@Override
	public void run() {
		// Shows the exception's message. getMessage() can be null for some exceptions.
		the_outer.activity.showError(the_outer.activity.getActivity(), e.getMessage());
	}
}
