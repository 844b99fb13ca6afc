package io.dravoza.dna.schemas;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

/**
 * Signaling schema: the connection message (offer or answer) that peers exchange through the
 * signaling server, with its compact SDP (ICE credentials, DTLS fingerprint, candidates).
 */
public final class SignalingMessages {
    private SignalingMessages() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface IceCandidateOrBuilder extends MessageLiteOrBuilder {
        IceCandidate.IceCode getCode();

        ByteString getGlobalAddress();

        ByteString getLocalAddress();
    }

    public static final class IceCandidate extends GeneratedMessageLite<IceCandidate, IceCandidate.Builder> implements IceCandidateOrBuilder {
        private static final IceCandidate DEFAULT_INSTANCE = new IceCandidate();
        private static volatile Parser<IceCandidate> PARSER;
        public static final int CODE_FIELD_NUMBER = 1;
        public static final int GLOBALADDRESS_FIELD_NUMBER = 2;
        public static final int LOCALADDRESS_FIELD_NUMBER = 3;
        private int code_;
        private ByteString globalAddress_ = ByteString.EMPTY;
        private ByteString localAddress_ = ByteString.EMPTY;

        static {
            GeneratedMessageLite.registerDefaultInstance(IceCandidate.class, DEFAULT_INSTANCE);
        }

        private IceCandidate() {
        }

        public IceCode getCode() {
            IceCode result = IceCode.forNumber(this.code_);
            return result == null ? IceCode.UNRECOGNIZED : result;
        }

        private void setCode(IceCode value) {
            this.code_ = value.getNumber();
        }

        public ByteString getGlobalAddress() {
            return this.globalAddress_;
        }

        private void setGlobalAddress(ByteString value) {
            value.getClass();
            this.globalAddress_ = value;
        }

        public ByteString getLocalAddress() {
            return this.localAddress_;
        }

        private void setLocalAddress(ByteString value) {
            value.getClass();
            this.localAddress_ = value;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new IceCandidate();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"code_", "globalAddress_", "localAddress_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\n\u0003\n", objects);
                case NEW_BUILDER:
                    return new Builder();
                case GET_PARSER:
                    Parser<IceCandidate> tmpPARSER = PARSER;
                    if (tmpPARSER == null) {
                        synchronized (IceCandidate.class) {
                            tmpPARSER = PARSER;
                            if (tmpPARSER == null) {
                                tmpPARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = tmpPARSER;
                            }
                        }
                    }
                    return tmpPARSER;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static IceCandidate getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<IceCandidate, Builder> implements IceCandidateOrBuilder {
            private Builder() {
                super(IceCandidate.DEFAULT_INSTANCE);
            }

            public IceCode getCode() {
                return ((IceCandidate) this.instance).getCode();
            }

            public Builder setCode(IceCode value) {
                copyOnWrite();
                ((IceCandidate) this.instance).setCode(value);
                return this;
            }

            public ByteString getGlobalAddress() {
                return ((IceCandidate) this.instance).getGlobalAddress();
            }

            public Builder setGlobalAddress(ByteString value) {
                copyOnWrite();
                ((IceCandidate) this.instance).setGlobalAddress(value);
                return this;
            }

            public ByteString getLocalAddress() {
                return ((IceCandidate) this.instance).getLocalAddress();
            }

            public Builder setLocalAddress(ByteString value) {
                copyOnWrite();
                ((IceCandidate) this.instance).setLocalAddress(value);
                return this;
            }
        }

        public enum IceCode implements Internal.EnumLite {
            HOST(0),
            SRFLX(1),
            UNRECOGNIZED(-1);

            public static final int HOST_VALUE = 0;
            public static final int SRFLX_VALUE = 1;
            private final int value;

            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                }
                return this.value;
            }

            public static IceCode forNumber(int value) {
                switch (value) {
                    case 0:
                        return HOST;
                    case 1:
                        return SRFLX;
                    default:
                        return null;
                }
            }

            private IceCode(int value) {
                this.value = value;
            }
        }
    }

    public interface SdpOrBuilder extends MessageLiteOrBuilder {
        String getIceUfrag();

        String getIcePwd();

        ByteString getDtlsFingerprint();

        List<IceCandidate> getIceCandidatesList();

        int getIceCandidatesCount();
    }

    public static final class Sdp extends GeneratedMessageLite<Sdp, Sdp.Builder> implements SdpOrBuilder {
        private static final Sdp DEFAULT_INSTANCE = new Sdp();
        private static volatile Parser<Sdp> PARSER;
        public static final int ICEUFRAG_FIELD_NUMBER = 1;
        public static final int ICEPWD_FIELD_NUMBER = 2;
        public static final int DTLSFINGERPRINT_FIELD_NUMBER = 3;
        public static final int ICECANDIDATES_FIELD_NUMBER = 4;
        private String iceUfrag_ = "";
        private String icePwd_ = "";
        private ByteString dtlsFingerprint_ = ByteString.EMPTY;
        private Internal.ProtobufList<IceCandidate> iceCandidates_ = GeneratedMessageLite.emptyProtobufList();

        static {
            GeneratedMessageLite.registerDefaultInstance(Sdp.class, DEFAULT_INSTANCE);
        }

        private Sdp() {
        }

        public String getIceUfrag() {
            return this.iceUfrag_;
        }

        private void setIceUfrag(String value) {
            value.getClass();
            this.iceUfrag_ = value;
        }

        public String getIcePwd() {
            return this.icePwd_;
        }

        private void setIcePwd(String value) {
            value.getClass();
            this.icePwd_ = value;
        }

        public ByteString getDtlsFingerprint() {
            return this.dtlsFingerprint_;
        }

        private void setDtlsFingerprint(ByteString value) {
            value.getClass();
            this.dtlsFingerprint_ = value;
        }

        public List<IceCandidate> getIceCandidatesList() {
            return this.iceCandidates_;
        }

        public int getIceCandidatesCount() {
            return this.iceCandidates_.size();
        }

        private void addIceCandidates(IceCandidate value) {
            value.getClass();
            if (!this.iceCandidates_.isModifiable()) {
                this.iceCandidates_ = GeneratedMessageLite.mutableCopy(this.iceCandidates_);
            }
            this.iceCandidates_.add(value);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Sdp();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"iceUfrag_", "icePwd_", "dtlsFingerprint_", "iceCandidates_", IceCandidate.class};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u0208\u0002\u0208\u0003\n\u0004\u001b", objects);
                case NEW_BUILDER:
                    return new Builder();
                case GET_PARSER:
                    Parser<Sdp> tmpPARSER = PARSER;
                    if (tmpPARSER == null) {
                        synchronized (Sdp.class) {
                            tmpPARSER = PARSER;
                            if (tmpPARSER == null) {
                                tmpPARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = tmpPARSER;
                            }
                        }
                    }
                    return tmpPARSER;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static Sdp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Sdp, Builder> implements SdpOrBuilder {
            private Builder() {
                super(Sdp.DEFAULT_INSTANCE);
            }

            public String getIceUfrag() {
                return ((Sdp) this.instance).getIceUfrag();
            }

            public Builder setIceUfrag(String value) {
                copyOnWrite();
                ((Sdp) this.instance).setIceUfrag(value);
                return this;
            }

            public String getIcePwd() {
                return ((Sdp) this.instance).getIcePwd();
            }

            public Builder setIcePwd(String value) {
                copyOnWrite();
                ((Sdp) this.instance).setIcePwd(value);
                return this;
            }

            public ByteString getDtlsFingerprint() {
                return ((Sdp) this.instance).getDtlsFingerprint();
            }

            public Builder setDtlsFingerprint(ByteString value) {
                copyOnWrite();
                ((Sdp) this.instance).setDtlsFingerprint(value);
                return this;
            }

            public List<IceCandidate> getIceCandidatesList() {
                return ((Sdp) this.instance).getIceCandidatesList();
            }

            public int getIceCandidatesCount() {
                return ((Sdp) this.instance).getIceCandidatesCount();
            }

            public Builder addIceCandidates(IceCandidate value) {
                copyOnWrite();
                ((Sdp) this.instance).addIceCandidates(value);
                return this;
            }

            public Builder addIceCandidates(IceCandidate.Builder builderForValue) {
                copyOnWrite();
                ((Sdp) this.instance).addIceCandidates(builderForValue.build());
                return this;
            }
        }
    }

    public interface ConnectionMessageOrBuilder extends MessageLiteOrBuilder {
        ConnectionMessage.Type getType();

        String getSenderId();

        String getConnectionId();

        ByteString getProtocolVersion();

        Sdp getSdp();

        boolean getAccepted();
    }

    public static final class ConnectionMessage extends GeneratedMessageLite<ConnectionMessage, ConnectionMessage.Builder> implements ConnectionMessageOrBuilder {
        private static final ConnectionMessage DEFAULT_INSTANCE = new ConnectionMessage();
        private static volatile Parser<ConnectionMessage> PARSER;
        public static final int TYPE_FIELD_NUMBER = 1;
        public static final int SENDERID_FIELD_NUMBER = 2;
        public static final int CONNECTIONID_FIELD_NUMBER = 3;
        public static final int PROTOCOLVERSION_FIELD_NUMBER = 4;
        public static final int SDP_FIELD_NUMBER = 5;
        public static final int ACCEPTED_FIELD_NUMBER = 6;
        private int type_;
        private String senderId_ = "";
        private String connectionId_ = "";
        private ByteString protocolVersion_ = ByteString.EMPTY;
        private Sdp sdp_;
        private boolean accepted_;

        static {
            GeneratedMessageLite.registerDefaultInstance(ConnectionMessage.class, DEFAULT_INSTANCE);
        }

        private ConnectionMessage() {
        }

        public Type getType() {
            Type result = Type.forNumber(this.type_);
            return result == null ? Type.UNRECOGNIZED : result;
        }

        private void setType(Type value) {
            this.type_ = value.getNumber();
        }

        public String getSenderId() {
            return this.senderId_;
        }

        private void setSenderId(String value) {
            value.getClass();
            this.senderId_ = value;
        }

        public String getConnectionId() {
            return this.connectionId_;
        }

        private void setConnectionId(String value) {
            value.getClass();
            this.connectionId_ = value;
        }

        public ByteString getProtocolVersion() {
            return this.protocolVersion_;
        }

        private void setProtocolVersion(ByteString value) {
            value.getClass();
            this.protocolVersion_ = value;
        }

        public Sdp getSdp() {
            Sdp sdp = this.sdp_;
            return sdp == null ? Sdp.getDefaultInstance() : sdp;
        }

        private void setSdp(Sdp value) {
            value.getClass();
            this.sdp_ = value;
        }

        public boolean getAccepted() {
            return this.accepted_;
        }

        private void setAccepted(boolean value) {
            this.accepted_ = value;
        }

        public static ConnectionMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ConnectionMessage();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"type_", "senderId_", "connectionId_", "protocolVersion_", "sdp_", "accepted_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\f\u0002\u0208\u0003\u0208\u0004\n\u0005\t\u0006\u0007", objects);
                case NEW_BUILDER:
                    return new Builder();
                case GET_PARSER:
                    Parser<ConnectionMessage> tmpPARSER = PARSER;
                    if (tmpPARSER == null) {
                        synchronized (ConnectionMessage.class) {
                            tmpPARSER = PARSER;
                            if (tmpPARSER == null) {
                                tmpPARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = tmpPARSER;
                            }
                        }
                    }
                    return tmpPARSER;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static ConnectionMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ConnectionMessage, Builder> implements ConnectionMessageOrBuilder {
            private Builder() {
                super(ConnectionMessage.DEFAULT_INSTANCE);
            }

            public Type getType() {
                return ((ConnectionMessage) this.instance).getType();
            }

            public Builder setType(Type value) {
                copyOnWrite();
                ((ConnectionMessage) this.instance).setType(value);
                return this;
            }

            public String getSenderId() {
                return ((ConnectionMessage) this.instance).getSenderId();
            }

            public Builder setSenderId(String value) {
                copyOnWrite();
                ((ConnectionMessage) this.instance).setSenderId(value);
                return this;
            }

            public String getConnectionId() {
                return ((ConnectionMessage) this.instance).getConnectionId();
            }

            public Builder setConnectionId(String value) {
                copyOnWrite();
                ((ConnectionMessage) this.instance).setConnectionId(value);
                return this;
            }

            public ByteString getProtocolVersion() {
                return ((ConnectionMessage) this.instance).getProtocolVersion();
            }

            public Builder setProtocolVersion(ByteString value) {
                copyOnWrite();
                ((ConnectionMessage) this.instance).setProtocolVersion(value);
                return this;
            }

            public Sdp getSdp() {
                return ((ConnectionMessage) this.instance).getSdp();
            }

            public Builder setSdp(Sdp value) {
                copyOnWrite();
                ((ConnectionMessage) this.instance).setSdp(value);
                return this;
            }

            public boolean getAccepted() {
                return ((ConnectionMessage) this.instance).getAccepted();
            }

            public Builder setAccepted(boolean value) {
                copyOnWrite();
                ((ConnectionMessage) this.instance).setAccepted(value);
                return this;
            }
        }

        public enum Type implements Internal.EnumLite {
            OFFER(0),
            ANSWER(1),
            UNRECOGNIZED(-1);

            public static final int OFFER_VALUE = 0;
            public static final int ANSWER_VALUE = 1;
            private final int value;

            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                }
                return this.value;
            }

            public static Type forNumber(int value) {
                switch (value) {
                    case 0:
                        return OFFER;
                    case 1:
                        return ANSWER;
                    default:
                        return null;
                }
            }

            private Type(int value) {
                this.value = value;
            }
        }
    }
}
