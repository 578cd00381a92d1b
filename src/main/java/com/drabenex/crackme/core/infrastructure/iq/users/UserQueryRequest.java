/*
 * Builds the IQ that asks the server for users by id, sending all ids comma-joined in one id
 * element.
 */
package com.drabenex.crackme.core.infrastructure.iq.users;

import org.jivesoftware.smack.packet.IQ;

public class UserQueryRequest extends IQ {

    private String[] ids;

    private UserQueryRequest() {
        // Query element in the drabenex:iq:users namespace. Replies arrive as userQuery in the same
        // namespace.
        super("query", "drabenex:iq:users");
        // forIds overrides this type with get, so every request built through the factory is a
        // get.
        setType(Type.set);
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(final IQChildElementXmlStringBuilder xml) {
        // Closes the query start tag before child elements can be appended.
        xml.rightAngleBracket();
        // Example: forIds("a", "b") produces <id>a,b</id> inside the query element.
        xml.element("id", com.annimon.stream.Stream.of(ids).collect(com.annimon.stream.Collectors.joining(",")));
        return xml;
    }

    public static UserQueryRequest forIds(String... ids) {
        final UserQueryRequest request = new UserQueryRequest();
        request.ids = ids;
        request.setType(Type.get);
        return request;
    }
}
