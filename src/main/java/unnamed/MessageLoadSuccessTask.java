package unnamed;

final class MessageLoadSuccessTask implements Runnable {
	private MessageLoadTask the_outer;

	MessageLoadSuccessTask(MessageLoadTask messageLoadTask) {
		the_outer = messageLoadTask;
	}

	@Override
	public void run() {
		// Runs when the server reports failure, and shows the status message from the result.
		the_outer.activity.showError(the_outer.activity.getActivity(),
				the_outer.activity.result.status.message);
	}
}
