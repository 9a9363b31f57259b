/*
 * Single-method contract for sending an event with a callback; EventTransport implements it.
 */
package transport;

interface EventSender {
  void send(TransportEvent event, W3.j_2 callback);
}
