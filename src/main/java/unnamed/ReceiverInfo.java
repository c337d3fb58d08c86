package unnamed;

public class ReceiverInfo {
}
