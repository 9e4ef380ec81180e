/*
 * Stand-in for the school's REST API server, which can't be had here. An okhttp3 MockWebServer
 * whose dispatcher serves every path of the three MyNetworkClient interfaces (informatics, student,
 * teacher) from the records of a JSON data file, stubs/school-data.json by default. Logins match
 * the stored credentials, lists are filtered by the request's ids, month, year, day and type, and
 * posted bodies are checked and stored. An unknown path answers 404, a malformed request 400.
 */
package dynamic.school.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class SchoolApiStub extends Dispatcher {

    public static final String DEFAULT_DATA = "stubs/school-data.json";

    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    private final Gson gson = new Gson();
    private final MockWebServer server = new MockWebServer();
    private final JsonObject data;

    private SchoolApiStub(String dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile))) {
            data = gson.fromJson(reader, JsonObject.class);
        }
    }

    /**
     * Starts the stand-in with the records of dataFile on a free loopback port and points the
     * setting api.base.url at it, so that ViewModels made afterwards talk to it.
     */
    public static SchoolApiStub start(String dataFile) throws IOException {
        SchoolApiStub stub = new SchoolApiStub(dataFile);
        stub.server.setDispatcher(stub);
        stub.server.start(InetAddress.getLoopbackAddress(), 0);
        System.setProperty("api.base.url", stub.server.url("/").toString());
        return stub;
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /** The records of one collection as they are now, stored bodies included. */
    public synchronized JsonArray records(String collection) {
        return data.getAsJsonArray(collection);
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        try {
            Map<String, List<String>> p = params(request);
            switch (request.getRequestUrl().encodedPath()) {
                case "/api/Login":
                    return list("users", required(p, "apiKey"), "userName", "password");
                case "/api/AdminLogin":
                    return list("admins", required(p, "apiKey"), "userName", "password");
                case "/api/ParentLogin":
                    return list("parents", required(p, "apiKey"), "lastName", "dobOrPhone=dob|phone");
                case "/api/StudentLogin":
                    return list("students", required(p, "apiKey"), "idOrAdmNo=studentId|admissionNo", "dobOrPhone=dob|phone");
                case "/api/News":
                    return list("news", required(p, "apiKey", "format=json"));
                case "/api/Notice":
                    return list("notices", required(p, "apiKey", "format=json"));
                case "/api/Facilities":
                    return list("facilities", required(p, "apiKey", "format=json"), "type");
                case "/api/student/Attendance":
                    return list("attendance", required(p, "apiKey", "monthly"), "studentId", "month", "year");
                case "/api/student/ClassSchedule":
                    return list("classSchedule", required(p, "apiKey"), "studentId", "day");
                case "/api/student/Complain":
                    return complain(required(p, "apiKey"), body(request).getAsJsonObject());
                case "/api/student/ExamSchedule":
                case "/api/teacher/ExamSchedule":
                    return list("examSchedule", required(p, "apiKey|authKey"), "groupId");
                case "/api/student/FeeDetails":
                    return one("fees", required(p, "apiKey"), "studentId");
                case "/api/student/Homework":
                    return list("homework", required(p, "apiKey"), "studentId");
                case "/api/student/ExamType":
                    return list("studentExamTypes", required(p, "apiKey"), "studentId");
                case "/api/student/ObtainedMarks":
                    return one("obtainedMarks", required(p, "apiKey"), "studentId", "examId");
                case "/api/student/GroupObtainedMarks":
                    return one("groupObtainedMarks", required(p, "apiKey"), "studentId", "examTypeId");
                case "/api/student/NewAdmission":
                    return one("newAdmission", required(p, "apiKey"));
                case "/api/student/Remarks":
                    return list("remarks", required(p, "apiKey", "type"), "studentId");
                case "/api/student/MarkSheet":
                    return one("markSheets", required(p, "apiKey"), "examId", "studentId");
                case "/api/student/GroupMarkSheet":
                    return one("groupMarkSheets", required(p, "apiKey"), "examId", "studentId");
                case "/api/student/ELibraryType":
                    return list("studentElibraryTypes", required(p, "apiKey"), "studentId");
                case "/api/student/ELibrary":
                    return list("studentElibrary", required(p, "apiKey"), "typeId", "studentId");
                case "/api/teacher/ClassList":
                    return list("classes", required(p, "authKey"), "sessionId", "administrationId");
                case "/api/teacher/ExamTypes":
                    return list("examTypes", required(p, "authKey"));
                case "/api/teacher/SubjectList":
                    return list("subjects", required(p, "authKey"), "sessionId", "classId", "sectionId");
                case "/api/teacher/SubjectListForHomeWork":
                    return list("subjects", required(p, "authKey", "nextDate", "date"), "sessionId", "classId", "sectionId");
                case "/api/teacher/HomeWorkTypes":
                    return list("homeWorkTypes", required(p, "authKey"), "sessionId", "classId", "sectionId");
                case "/api/teacher/SaveHomeWork":
                    return saveHomeWork(parts(request));
                case "/api/teacher/ELibraryTypes":
                    return list("teacherElibraryTypes", required(p, "authKey"), "classId");
                case "/api/teacher/ELibrary":
                    return list("teacherElibrary", required(p, "authKey"), "typeId", "sessionId");
                case "/api/teacher/ExamWiseAttendance":
                    return list("examAttendance", fields(body(request)), "examId", "classId", "sectionId");
                case "/api/teacher/SaveExamWiseAttendance":
                    return save("examAttendance", required(p, "authKey"), body(request), "examId", "classId", "sectionId", "sessionId");
                case "/api/teacher/PaperType":
                    required(p, "format=json");
                    return one("paperTypes", fields(body(request)), "examId", "subjectId");
                case "/api/teacher/StudentListForExamAttendance":
                    required(p, "format=json");
                    return list("students", required(fields(body(request)), "examId"), "classId", "sectionId");
                case "/api/teacher/SaveStudentExamAttendance":
                    return save("studentExamAttendance", required(p, "format=json", "authKey"), body(request), "sessionId");
                case "/api/teacher/StudentListForHomeWorkChecker":
                    return list("homeWorkStudents", required(p, "authKey"), "classId", "sectionId", "subjectId", "homeWorkId");
                case "/api/teacher/SaveStudentHomeWorkChecker":
                    return save("homeWorkStudents", required(p, "authKey"), body(request), "monthYear", "homeWorkId", "subjectId", "classId", "sectionId");
                default:
                    return new MockResponse().setResponseCode(404);
            }
        } catch (IllegalArgumentException | IllegalStateException | ClassCastException | JsonParseException | NullPointerException e) {
            return new MockResponse().setResponseCode(400).setBody(String.valueOf(e.getMessage()));
        }
    }

    /**
     * The records of a collection that match every filter. A filter "name" matches the record
     * field of that name to the request's value (or values), "name=a|b" field a or b; each filter
     * names a parameter that the request must hold.
     */
    private MockResponse list(String collection, Map<String, List<String>> p, String... filters) {
        return json(select(collection, p, filters));
    }

    /** The first record that matches, or 404 when none does. */
    private MockResponse one(String collection, Map<String, List<String>> p, String... filters) {
        JsonArray found = select(collection, p, filters);
        return found.size() == 0 ? new MockResponse().setResponseCode(404) : json(found.get(0));
    }

    private JsonArray select(String collection, Map<String, List<String>> p, String... filters) {
        for (String filter : filters) {
            required(p, filter.split("=")[0]);
        }
        JsonArray found = new JsonArray();
        for (JsonElement element : records(collection)) {
            JsonObject record = element.getAsJsonObject();
            boolean matches = true;
            for (String filter : filters) {
                String[] nameAndFields = filter.split("=");
                List<String> values = p.get(nameAndFields[0]);
                boolean any = false;
                for (String field : nameAndFields[nameAndFields.length - 1].split("\\|")) {
                    any |= record.has(field) && values.contains(record.get(field).getAsString());
                }
                matches &= any;
            }
            if (matches) {
                found.add(record);
            }
        }
        return found;
    }

    /**
     * Checks that the request holds each parameter ("a|b": one of them; "a=v": with the value v)
     * and gives the parameters back.
     */
    private static Map<String, List<String>> required(Map<String, List<String>> p, String... names) {
        for (String name : names) {
            String[] nameAndValue = name.split("=");
            boolean present = false;
            for (String alternative : nameAndValue[0].split("\\|")) {
                List<String> values = p.get(alternative);
                present |= values != null && !values.isEmpty()
                        && (nameAndValue.length == 1 || values.contains(nameAndValue[1]));
            }
            if (!present) {
                throw new IllegalArgumentException("missing or wrong " + name);
            }
        }
        return p;
    }

    private MockResponse complain(Map<String, List<String>> p, JsonObject complain) {
        JsonObject status = new JsonObject();
        String text = complain.has("complain") ? complain.get("complain").getAsString().trim() : "";
        if (text.isEmpty() || !complain.has("studentId")) {
            status.addProperty("success", false);
            status.addProperty("message", "A complain needs a student and its text.");
        } else {
            records("complains").add(complain);
            status.addProperty("success", true);
            status.addProperty("message", "Complain " + records("complains").size() + " of student "
                    + complain.get("studentId").getAsInt() + " stored.");
        }
        return json(status);
    }

    /**
     * Stores each row of a posted list with the request's parameters, over the stored row that has
     * the same ids, and answers how many rows were saved.
     */
    private MockResponse save(String collection, Map<String, List<String>> p, JsonElement body, String... names) {
        required(p, names);
        JsonArray rows = body.getAsJsonArray();
        for (JsonElement element : rows) {
            JsonObject row = element.getAsJsonObject();
            if (!row.has("studentId")) {
                throw new IllegalArgumentException("a row without studentId");
            }
            for (String name : names) {
                row.addProperty(name, p.get(name).get(0));
            }
            JsonObject target = null;
            for (JsonElement stored : records(collection)) {
                target = sameRow(stored.getAsJsonObject(), row) ? stored.getAsJsonObject() : target;
            }
            if (target == null) {
                records(collection).add(target = new JsonObject());
            }
            for (Map.Entry<String, JsonElement> field : row.entrySet()) {
                target.add(field.getKey(), field.getValue());
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("isSuccess", rows.size() > 0);
        result.addProperty("responseMSG", "Saved " + rows.size() + " rows.");
        return json(result);
    }

    private static boolean sameRow(JsonObject stored, JsonObject row) {
        for (Map.Entry<String, JsonElement> field : row.entrySet()) {
            if (field.getKey().endsWith("Id") && !(stored.has(field.getKey()) && stored.get(field.getKey()).getAsString().equals(field.getValue().getAsString()))) {
                return false;
            }
        }
        return true;
    }

    /** Stores a homework with its teacher, subject and classes, and the number and names of its file parts. */
    private MockResponse saveHomeWork(Map<String, String> parts) {
        if (!parts.containsKey("authKey") || !parts.containsKey("homeWork")) {
            throw new IllegalArgumentException("authKey and homeWork parts are needed");
        }
        JsonObject homeWork = gson.fromJson(parts.get("homeWork"), JsonObject.class);
        if (homeWork.get("userId").getAsInt() == 0 || !homeWork.has("subjectId") || homeWork.getAsJsonArray("classColl").size() == 0) {
            throw new IllegalArgumentException("a homework needs its teacher, a subject and a class");
        }
        JsonArray fileParts = new JsonArray();
        for (String name : parts.keySet()) {
            if (name.startsWith("file")) {
                fileParts.add(name);
            }
        }
        homeWork.addProperty("id", records("homeWorks").size() + 1);
        homeWork.addProperty("files", fileParts.size());
        homeWork.add("fileParts", fileParts);
        records("homeWorks").add(homeWork);
        return json(homeWork);
    }

    private MockResponse json(JsonElement element) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(element));
    }

    private JsonElement body(RecordedRequest request) {
        JsonElement body = gson.fromJson(request.getBody().clone().readUtf8(), JsonElement.class);
        if (body == null) {
            throw new IllegalArgumentException("no body");
        }
        return body;
    }

    /** The body's fields as parameters, each with its one value. */
    private static Map<String, List<String>> fields(JsonElement body) {
        Map<String, List<String>> fields = new HashMap<>();
        for (Map.Entry<String, JsonElement> field : body.getAsJsonObject().entrySet()) {
            fields.put(field.getKey(), Collections.singletonList(field.getValue().getAsString()));
        }
        return fields;
    }

    /** The query's parameters and, for a form, the form's fields. */
    private static Map<String, List<String>> params(RecordedRequest request) {
        Map<String, List<String>> params = new HashMap<>();
        HttpUrl url = request.getRequestUrl();
        for (String name : url.queryParameterNames()) {
            params.put(name, url.queryParameterValues(name));
        }
        String type = request.getHeader("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : request.getBody().clone().readUtf8().split("&")) {
                String[] nameAndValue = pair.split("=", 2);
                String value = nameAndValue.length == 2 ? URLDecoder.decode(nameAndValue[1], StandardCharsets.UTF_8) : "";
                params.computeIfAbsent(URLDecoder.decode(nameAndValue[0], StandardCharsets.UTF_8), k -> new ArrayList<>()).add(value);
            }
        }
        return params;
    }

    /** The parts of a multipart body by name, each part's content as text. */
    private static Map<String, String> parts(RecordedRequest request) {
        String type = request.getHeader("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            throw new IllegalArgumentException("not a multipart body");
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        Map<String, String> parts = new TreeMap<>();
        for (String part : request.getBody().clone().readUtf8().split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = PART_NAME.matcher(split < 0 ? "" : part.substring(0, split));
            if (name.find()) {
                parts.put(name.group(1), part.substring(split + 4, part.length() - 2));
            }
        }
        return parts;
    }
}
