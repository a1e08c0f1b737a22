/*
 * Starts the application against an in-memory MongoDB and drives the career and user endpoints
 * over HTTP, checking status codes and JSON bodies. Each test creates records, reads them back by
 * field, updates one by id and then confirms the change. The tests share one database, so data
 * written by one test stays visible to the other.
 */
package io.lantabex.pe.resource;

import static io.restassured.RestAssured.get;
import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.equalTo;

import de.bwaldvogel.mongo.InMemoryMongoServer;
import io.quarkus.test.common.QuarkusTestResource;
import io.quarkus.test.common.QuarkusTestResourceLifecycleManager;
import io.quarkus.test.junit.QuarkusTest;
import io.restassured.response.ValidatableResponse;

import java.util.Map;

import org.junit.jupiter.api.Test;

@QuarkusTest
@QuarkusTestResource(ResourceTest.Mongo.class)
public class ResourceTest {

    /**
     * Quarkus calls start before the application boots, and the returned map overrides the
     * connection string so the application uses this embedded server. stop shuts the server down
     * after the tests.
     */
    public static class Mongo implements QuarkusTestResourceLifecycleManager {
        InMemoryMongoServer server = new InMemoryMongoServer();

        public Map<String, String> start() {
            return Map.of("quarkus.mongodb.connection-string", server.bindAndGetConnectionString());
        }

        public void stop() {
            server.shutdown();
        }
    }

    static ValidatableResponse send(String method, String path, String body) {
        // Bodies are written with single quotes, and every one is turned into a double quote
        // before sending, so a value can never contain an apostrophe.
        return given().contentType("application/json").body(body.replace('\'', '"')).request(method, path).then();
    }

    @Test
    void careers() {
        send("POST", "/repository/career", "{'name':'Contabilidad'}").statusCode(201);
        // The POST returns no body, so the new id is read from the lookup by name.
        String id = get("/repository/career/name/Contabilidad").then().extract().path("id");
        send("PUT", "/repository/career/" + id, "{'name':'Finanzas'}").statusCode(202);
        get("/repository/career").then().body("name", contains("Finanzas"));
    }

    @Test
    void users() {
        String user = "/repository/user/";
        send("POST", user, "{'name':'Ana','lastname':'Paz','dni':'1','rol':'STUDENT','area':'A','institute':'I'}").statusCode(201);
        // Luis has no lastname, and the list checks below expect the users in insertion order.
        send("POST", user, "{'name':'Luis','dni':'2','rol':'ADMINISTRATOR','area':'B','institute':'J'}").statusCode(201);
        // A body carrying only rol is expected to be rejected with 400.
        send("POST", user, "{'rol':'TEACHER'}").statusCode(400);
        get(user).then().body("name", contains("Ana", "Luis"));
        get(user + "rol/STUDENT").then().body("name", contains("Ana"));
        get(user + "area/B").then().body("name", contains("Luis"));
        get(user + "institute/I").then().body("name", contains("Ana"));
        get(user + "name/Luis").then().body("dni", equalTo("2"));
        // Ana's generated id comes from the dni lookup and is reused for the PUT.
        String id = get(user + "dni/1").then().body("name", equalTo("Ana")).extract().path("id");
        // Only name and lastname are sent; the final check expects area to stay A, so the update
        // must leave unsent fields unchanged.
        send("PUT", user + id, "{'name':'Eva','lastname':'Sol'}").statusCode(202);
        // Twenty-four zeros make a hex ObjectId of valid length that matches no stored user, so
        // 404 is expected.
        send("PUT", user + "0".repeat(24), "{}").statusCode(404);
        get(user + "dni/1").then().body("name", equalTo("Eva")).body("lastname", equalTo("Sol")).body("area", equalTo("A"));
    }
}
