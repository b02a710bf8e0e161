package reflection;

import java.lang.reflect.Member;

import reflect.ReflectedMember;

/** A ReflectedMember over a Java reflection member, named as the member is. */
public final class ReflectedMemberImpl implements ReflectedMember {
    private final Member member;

    public ReflectedMemberImpl(Member member) {
        this.member = member;
    }

    public String getName() {
        return member.getName();
    }
}
