/*
 * Declares one POST to /appuser_cards that sends a UserCard as the payload and expects a
 * CreateUserCardResponse.
 */
package api.services;

import api.comms.Client;
import api.comms.REQUEST;
import api.contracts.userCard.CreateUserCardResponse;
import api.models.UserCard;

public interface UserCardService {

    @REQUEST(endpoint = "/appuser_cards", nullable = true,  RequestMethod = "POST", ResponseType = CreateUserCardResponse.class)
    void createUserCard(UserCard userCard,
                        Client.ExecutionListener<CreateUserCardResponse> callback);

}
